/*
 * Binds a list of ProductDetail records to card views for a swipe deck. It keeps the caller's list
 * reference, so the caller's changes show after a data-set notification. getView inflates aa_item
 * only when no recycled view is given, and it caches the child views in a CardViewHolder stored as
 * the view's tag. Each bind picks a blue or pink style from the origin field, hides each tag text
 * whose value is empty, loads the image with Picasso, and for position 0 copies the subtitle into
 * the title above the deck.
 */
package cn.vellanex.travel.swipecards;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.ProductDetail;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 交互卡片数据适配器
 *
 */
public class SwipeCardAdapter extends BaseAdapter {
    /**
     * Used for the inflater service and for Picasso.
     */
    private Context context;
    private List<ProductDetail> cards;
    /**
     * Title view outside the deck; only binding position 0 writes to it.
     */
    private TextView nameView;

    public SwipeCardAdapter(Context context, List<ProductDetail> cards, TextView nameView) {
        this.context = context;
        this.cards = cards;
        this.nameView = nameView;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are removed.
        return position;
    }

    /**
     * Overwritten on every getView call; it holds only the card being bound during that call.
     */
    ProductDetail currentCard;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        CardViewHolder holder;
        // Both branches leave holder pointing at the child views of convertView.
        if (convertView == null) {
            // 没有缓存卡片控件时 从新初始化卡片及其样式
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With attachToRoot false, the deck adds the returned view itself, while passing
            // parent still applies the item's layout params.
            convertView = inflater.inflate(R.layout.aa_item, parent, false);
            holder = new CardViewHolder();
            holder.helloImage = (ImageView) convertView.findViewById(R.id.helloText);
            holder.tagImage = (ImageView) convertView.findViewById(R.id.biao);
            holder.sexImage = (ImageView) convertView.findViewById(R.id.card_sex);
            holder.nameText = (TextView) convertView.findViewById(R.id.card_name);
            holder.tagBText = (TextView) convertView.findViewById(R.id.xq_b);
            holder.destText = (TextView) convertView.findViewById(R.id.mudidi);
            holder.startText = (TextView) convertView.findViewById(R.id.chufadi);
            holder.tagCText = (TextView) convertView.findViewById(R.id.xq_c);
            holder.tagDText = (TextView) convertView.findViewById(R.id.xq_d);
            holder.yearText = (TextView) convertView.findViewById(R.id.card_year);

            // The tag lets a recycled view skip the findViewById lookups in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }
        currentCard = cards.get(position);
        //蓝色样式
        if("0".equals(currentCard.getOrigin())){
            holder.yearText.setTextColor(Color.parseColor("#37C7E6"));
            holder.tagBText.setBackgroundResource(R.drawable.circular_aa);
            holder.tagBText.setTextColor(Color.parseColor("#37C7E6"));
            holder.tagCText.setBackgroundResource(R.drawable.circular_aa);
            holder.tagCText.setTextColor(Color.parseColor("#37C7E6"));
            holder.tagDText.setBackgroundResource(R.drawable.circular_aa);
            holder.tagDText.setTextColor(Color.parseColor("#37C7E6"));
            holder.sexImage.setBackgroundResource(R.drawable.nan2);
            holder.tagImage.setBackgroundResource(R.drawable.biaoqian_nan);
        }else{
            holder.yearText.setTextColor(Color.parseColor("#FFB0DC"));
            holder.tagBText.setBackgroundResource(R.drawable.circular_a);
            holder.tagBText.setTextColor(Color.parseColor("#FFB0DC"));
            holder.tagCText.setBackgroundResource(R.drawable.circular_a);
            holder.tagCText.setTextColor(Color.parseColor("#FFB0DC"));
            holder.tagDText.setBackgroundResource(R.drawable.circular_a);
            holder.tagDText.setTextColor(Color.parseColor("#FFB0DC"));
            holder.sexImage.setBackgroundResource(R.drawable.nv2);
            holder.tagImage.setBackgroundResource(R.drawable.biaoqian_nv);

        }
        // Only the empty string hides the tag: null is not equal to "", so the view is shown with
        // null text. Visibility is set in both branches because the view may be recycled.
        if("".equals(currentCard.getPrice())){
            holder.tagBText.setVisibility(View.GONE);
        }else {
            holder.tagBText.setVisibility(View.VISIBLE);
            holder.tagBText.setText(currentCard.getPrice());
        }
        if("".equals(currentCard.getColor())){
            holder.tagCText.setVisibility(View.GONE);
        }else{
            holder.tagCText.setVisibility(View.VISIBLE);
            holder.tagCText.setText(currentCard.getColor());
        }
        if("".equals(currentCard.getUnit())){
            holder.tagDText.setVisibility(View.GONE);
        }else{
            holder.tagDText.setVisibility(View.VISIBLE);
            holder.tagDText.setText(currentCard.getUnit());
        }
        holder.nameText.setText(currentCard.getSubtitle()); //姓名
        holder.yearText.setText(currentCard.getDescription()); //日期

        //图片
        holder.helloImage.setTag(currentCard.getMaterial());
        //图片加载
        if (!"".equals(currentCard.getMaterial())) {
            if (currentCard.getMaterial() != null) {
                if (holder.helloImage.getTag() != null) {
                    if (holder.helloImage.getTag() == currentCard.getMaterial()) {
                        Picasso.with(context).load(currentCard.getMaterial()).into(holder.helloImage);
                    }
                }

            }
        }

        // These rebind name and year from cards.get(position), replacing the values set above, and
        // fill the start and destination texts.
        holder.nameText.setText(cards.get(position).getSubtitle()); //姓名
        holder.startText.setText(cards.get(position).getBrand());//起始
        holder.destText.setText(cards.get(position).getModel()); //目的地
        holder.yearText.setText(String.valueOf(cards.get(position).getDescription()));//时间

        // When position 0 is bound, the title above the deck shows its subtitle.
        if (position == 0) {
            nameView.setText(cards.get(position).getSubtitle());
        }

        return convertView;
    }

    /**
     * 卡片控件: 姓名, 出发地, 目的地, 时间, 标签, 图片
     */
    class CardViewHolder {
        ImageView helloImage, tagImage, sexImage;
        TextView nameText, tagBText, destText, startText,yearText, tagCText, tagDText;
    }
}
