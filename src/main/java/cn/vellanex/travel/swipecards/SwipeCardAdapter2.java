/*
 * Supplies the card views for a swipe stack from a list of SYRevertite records, one inflated
 * aa_item layout per position. getView() reuses recycled views through a ViewHolder, tints the age
 * and three detail tags and picks badge and gender drawables from the record's getBac() value,
 * hides empty detail tags and loads the image with Picasso. Building position 0 also writes that
 * card's name into the header TextView passed to the constructor.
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
import cn.vellanex.travel.entity.SYRevertite;

import cn.vellanex.travel.utils.StringUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SwipeCardAdapter2 extends BaseAdapter {

	private Context context;
	/**
	 * The list is held by reference, so removals the owner makes show up after
	 * notifyDataSetChanged().
	 */
	private List<SYRevertite> items;
	private TextView headerView;
	/**
	 * Overwritten by every getView() call, so it holds the last position built, not necessarily
	 * the top card.
	 */
	private SYRevertite currentItem;

	public SwipeCardAdapter2(Context context, List<SYRevertite> items, TextView headerText) {
		super();
		this.context = context;
		this.items = items;
		this.headerView = headerText;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so a card's id drops by one each time a card ahead of it is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are inflated only when none is recycled; a recycled view carries its holder in its
		// tag, so child lookups run once per view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.aa_item, parent, false);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.helloText);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.biao);
			holder.genderView = (ImageView) convertView.findViewById(R.id.card_sex);
			holder.nameView = (TextView) convertView.findViewById(R.id.card_name);

			holder.detailOne = (TextView) convertView.findViewById(R.id.xq_b);
			holder.destinationView = (TextView) convertView.findViewById(R.id.mudidi);
			holder.departureView = (TextView) convertView.findViewById(R.id.chufadi);
			holder.detailTwo = (TextView) convertView.findViewById(R.id.xq_c);
			holder.detailThree = (TextView) convertView.findViewById(R.id.xq_d);

			holder.ageView = (TextView) convertView.findViewById(R.id.card_year);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		this.currentItem = items.get(position);
		// Records whose getBac() is "0" or "男" get the circular_aa tags, nan2 and biaoqian_nan;
		// any other value, null included, gets the circular_a, nv2 and biaoqian_nv set.
		if ("0".equals(this.currentItem.getBac()) || "男".equals(this.currentItem.getBac())) {
			holder.ageView.setTextColor(Color.parseColor("#37C7E6"));

			holder.detailOne.setBackgroundResource(R.drawable.circular_aa);
			holder.detailOne.setTextColor(Color.parseColor("#37C7E6"));
			holder.detailTwo.setBackgroundResource(R.drawable.circular_aa);
			holder.detailTwo.setTextColor(Color.parseColor("#37C7E6"));
			holder.detailThree.setBackgroundResource(R.drawable.circular_aa);
			holder.detailThree.setTextColor(Color.parseColor("#37C7E6"));

			holder.genderView.setBackgroundResource(R.drawable.nan2);
			holder.badgeView.setBackgroundResource(R.drawable.biaoqian_nan);
		} else {
			holder.ageView.setTextColor(Color.parseColor("#FFB0DC"));

			holder.detailOne.setBackgroundResource(R.drawable.circular_a);
			holder.detailOne.setTextColor(Color.parseColor("#FFB0DC"));
			holder.detailTwo.setBackgroundResource(R.drawable.circular_a);
			holder.detailTwo.setTextColor(Color.parseColor("#FFB0DC"));
			holder.detailThree.setBackgroundResource(R.drawable.circular_a);
			holder.detailThree.setTextColor(Color.parseColor("#FFB0DC"));

			holder.genderView.setBackgroundResource(R.drawable.nv2);
			holder.badgeView.setBackgroundResource(R.drawable.biaoqian_nv);
		}
		// Empty detail text makes the tag INVISIBLE rather than GONE, so it keeps its space and
		// the other tags do not shift.
		if (!StringUtils.isEmpty(this.currentItem.getXq_a())) {
			holder.detailOne.setVisibility(View.VISIBLE);
			holder.detailOne.setText(this.currentItem.getXq_a());
		} else
			holder.detailOne.setVisibility(View.INVISIBLE);
		if (!StringUtils.isEmpty(this.currentItem.getXq_b())) {
			holder.detailTwo.setVisibility(View.VISIBLE);
			holder.detailTwo.setText(this.currentItem.getXq_b());
		} else
			holder.detailTwo.setVisibility(View.INVISIBLE);
		if (!StringUtils.isEmpty(this.currentItem.getXq_c())) {
			holder.detailThree.setVisibility(View.VISIBLE);
			holder.detailThree.setText(this.currentItem.getXq_c());
		} else
			holder.detailThree.setVisibility(View.INVISIBLE);
		holder.nameView.setText(this.currentItem.getName());
		holder.ageView.setText(this.currentItem.getAge());
		holder.avatarView.setTag(this.currentItem.getImg());
		// Picasso is asked to load the image only for a non-null, non-empty image string.
		if ((!"".equals(this.currentItem.getImg()) && this.currentItem.getImg() != null)
				&& (holder.avatarView.getTag() != null && holder.avatarView.getTag() == this.currentItem.getImg()))
			Picasso.with(context).load(this.currentItem.getImg()).into(holder.avatarView);

		// These calls replace the values set above with the same record's name and age, so they
		// decide what is shown.
		holder.nameView.setText(items.get(position).getName());
		holder.ageView.setText(String.valueOf(items.get(position).getAge()));

		// The header takes the name of the first card (position 0), which is built with every stack.
		if (position == 0) {
			this.headerView.setText(items.get(position).getName());
		}
		return convertView;
	}

	/**
	 * Caches the child views of one aa_item layout so a recycled view skips findViewById().
	 */
	static class ViewHolder {
		TextView nameView;
		ImageView avatarView;
		ImageView badgeView;
		ImageView genderView;

		TextView detailOne;
		TextView detailTwo;
		TextView detailThree;

		TextView destinationView;
		TextView departureView;

		TextView ageView;
	}

}
