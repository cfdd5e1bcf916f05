/*
 * Turns a list of ProductDetail records into ListView rows with five layouts, one for each count
 * of item images from one to five. getItemViewType picks the layout from which image URL fields
 * are filled, and getView inflates or reuses that layout's row, finds its views once and keeps
 * them in a ViewHolder tag. It then binds the texts, colours and label visibility, loads the
 * avatar and item images with Picasso, and gives each item image a click listener built from this
 * adapter and the row position. showImages gathers the non-empty image URLs of a row and starts
 * ShowImage with them and a start index.
 */
package cn.vellanex.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.activity.ShowImage;
import cn.vellanex.travel.entity.ProductDetail;
import cn.vellanex.travel.utils.StringUtils;
import cn.vellanex.travel.utils_fei.common.LogUtil;
import cn.vellanex.travel.utils_fei.common.ImageCompressor;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.com.cctest.view.RoundImageView;

/**
 * Adapter for a ListView whose rows show one to five item images. The row's layout is chosen from
 * which image URL fields of the item are filled.
 */
public class TravelItemAdapter extends BaseAdapter {
/**
 * Used for inflating rows, for Picasso requests and for starting ShowImage in showImages.
 */
private Context context;
/**
 * Kept by reference, not copied. Changes the caller makes to this list show up once the list view
 * redraws. getCount allows it to be null, but every method that reads a position calls get on it
 * directly.
 */
private List<ProductDetail> items;

/**
 * Stores both arguments as given; the list may be null, in which case getCount reports no rows.
 */
public TravelItemAdapter(Context context, List<ProductDetail> items) {
	this.context = context;
	this.items = items;
}

/**
 * Must equal the number of values getItemViewType can return (0 to 4) and the number of layout
 * branches in getView. ListView keeps one recycle pool per type, so a wrong count lets a row of
 * one layout be handed back for another.
 */
@Override
public int getViewTypeCount() {
	return 5;
}

/**
 * A null list gives 0 rows, so the list view asks for no row at all.
 */
@Override
public int getCount() {
	return items != null ? items.size() : 0;
}
/**
 * Returns the record itself; a position outside the list throws IndexOutOfBoundsException from the
 * List.
 */
@Override
public Object getItem(int position) {
	return items.get(position);
}
/**
 * The id is just the position, so ids move whenever items are inserted or removed before a row.
 */
@Override
public long getItemId(int position) {
	return position;
}
/**
 * Exactly one of the five branches below runs, because getItemViewType only returns 0 to 4. Each
 * branch repeats the same steps for its own layout: find or reuse the views, hand the image views
 * to ImageCompressor, bind texts and colours, load the avatar, attach listeners, then load the
 * item images. getItemViewType is called again for each test and reassigns tempItem every time.
 */
@Override
public View getView(int position, View convertView, ViewGroup parent) {
	// Type 0: status is empty, so the row shows only the grade image in ima.
	if (getItemViewType(position) == 0) {
		ViewHolder mViewHolder = null;
		// A non-null convertView always comes from this type's recycle pool, so its tag already
		// holds a ViewHolder with this layout's views. Only a new row needs the findViewById
		// lookups.
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			// A null parent means the inflated view is not attached here; the list view adds the
			// returned view itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.data_item0, null);
			mViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			mViewHolder.backgroundView = (RelativeLayout) convertView
					.findViewById(R.id.bac);
			mViewHolder.ageView = (TextView) convertView.findViewById(R.id.age);
			mViewHolder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			mViewHolder.liyanView = (TextView) convertView
					.findViewById(R.id.tv_liyan);
			mViewHolder.haoyouView = (TextView) convertView
					.findViewById(R.id.tv_haoyou);
			mViewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			mViewHolder.labelView = (TextView) convertView
					.findViewById(R.id.lable);
			mViewHolder.label1View = (TextView) convertView
					.findViewById(R.id.lable1);
			mViewHolder.cityView = (TextView) convertView
					.findViewById(R.id.city);
			mViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			mViewHolder.footView = (TextView) convertView
					.findViewById(R.id.foot);
			mViewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			mViewHolder.numView = (TextView) convertView.findViewById(R.id.num);
			mViewHolder.avatarView = (RoundImageView) convertView
					.findViewById(R.id.image);
			mViewHolder.sexView = (ImageView) convertView
					.findViewById(R.id.sex);
			mViewHolder.image0View = (ImageView) convertView
					.findViewById(R.id.ima);

			mViewHolder.picView = (LinearLayout) convertView
					.findViewById(R.id.pic);
			// The holder travels with the row view, so reuse costs one getTag instead of seventeen
			// lookups.
			convertView.setTag(mViewHolder);
		} else {
			// The holder from a recycled row still points at the views bound for an earlier
			// position, so every field below is set again.
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Each image view this layout holds goes to ImageCompressor.recycleImage before the new
		// images are requested for it.
		ImageCompressor.recycleImage(mViewHolder.avatarView);
		ImageCompressor.recycleImage(mViewHolder.image0View);

		// Shared field, overwritten on every getView call. Only the current call should read it;
		// click listeners get the position instead.
		currentItem = items.get(position);
		// The first item image carries the grade URL as its view tag.
		mViewHolder.image0View.setTag(currentItem.getGrade());

		// getOrigin must not return null here, since equals is called on it. Origin "0" selects
		// one set of text colour and circular_aa backgrounds with nan2; any other value selects
		// the other set with circular_a and nv2. Both branches set every one of these views, so a
		// recycled row never keeps the look of its previous item.
		if (currentItem.getOrigin().equals("0")) {
			mViewHolder.ageView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.labelView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.label1View
					.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.label1View.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.cityView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nan2);
		} else {
			mViewHolder.ageView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.labelView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.label1View.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.label1View.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.cityView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nv2);
		}

		// 为各控件赋值
		mViewHolder.nameView.setText(currentItem.getSubtitle());
		mViewHolder.ageView.setText(currentItem.getDescription());
		mViewHolder.timeView.setText(currentItem.getUrl());

		// StringUtils.isEmpty decides whether the label shows. INVISIBLE keeps the label's space
		// so the row keeps its shape. The VISIBLE call is needed because a recycled row may have
		// been hidden for an earlier item.
		if (!StringUtils.isEmpty(currentItem.getPrice())) {
			mViewHolder.labelView.setVisibility(View.VISIBLE);
			mViewHolder.labelView.setText(currentItem.getPrice());
		} else {
			mViewHolder.labelView.setVisibility(View.INVISIBLE);
		}

		// Same show-or-hide rule as the price label, for the unit text in the city view.
		if (!StringUtils.isEmpty(currentItem.getUnit())) {
			mViewHolder.cityView.setVisibility(View.VISIBLE);
			mViewHolder.cityView.setText(currentItem.getUnit());
		} else {
			mViewHolder.cityView.setVisibility(View.INVISIBLE);
		}

		// Same show-or-hide rule, for the colour text in the second label.
		if (!StringUtils.isEmpty(currentItem.getColor())) {
			mViewHolder.label1View.setVisibility(View.VISIBLE);
			mViewHolder.label1View.setText(currentItem.getColor());
		} else {
			mViewHolder.label1View.setVisibility(View.INVISIBLE);
		}

		// These text fields are set unconditionally, so a null or empty value simply shows
		// nothing. Nothing from the previous item survives.
		mViewHolder.footView.setText(currentItem.getModel());
		mViewHolder.contentView.setText(currentItem.getSize());
		mViewHolder.numView.setText(currentItem.getNote());
		mViewHolder.liyanView.setText(currentItem.getCode());
		mViewHolder.haoyouView.setText(currentItem.getWeight());
		mViewHolder.titleView.setText(currentItem.getBrand());

		mViewHolder.addressView.setText(currentItem.getIcon());

		// The avatar is loaded only when the material URL is non-empty (TextUtils treats null and
		// "" alike). It is resized to 90 by 90 and shows morentouxiang while loading and on error.
		if (!TextUtils.isEmpty(currentItem.getMaterial())) {
			Picasso.with(context).load(currentItem.getMaterial())
					.config(Bitmap.Config.RGB_565)
					.error(R.drawable.morentouxiang)
					.placeholder(R.drawable.morentouxiang).resize(90, 90)
					.into(mViewHolder.avatarView);

		} else {
			// Cancelling first stops a request still pending from this view's earlier item from
			// replacing the default picture when it finishes.
			Picasso.with(context).cancelRequest(mViewHolder.avatarView);
			mViewHolder.avatarView.setImageResource(R.drawable.morentouxiang);
		}
		// A new listener is built on each bind because a recycled row now stands for a different
		// position.
		mViewHolder.image0View.setOnClickListener(new FirstActionClickListener(this, position));
		// Passes the grade URL, prefixed with "///", to LogUtil.debug on every bind of a one-image
		// row.
		LogUtil.debug("///"+currentItem.getGrade());
			// The single image gets the largest box, 500 by 500. centerCrop fills that box and
			// trims the overflow. RGB_565 uses 2 bytes a pixel, so the decoded bitmap takes 500 ×
			// 500 × 2 = 500,000 bytes instead of 1,000,000 for ARGB_8888.
			Picasso.with(context).load(currentItem.getGrade()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(500, 500).centerCrop().into(mViewHolder.image0View);			
			
			
}
		
		

	// Type 1: status is filled but category is empty, so grade goes into ima and status into ima1.
	if (getItemViewType(position) == 1) {
		
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.data_item1, null);
			mViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			mViewHolder.backgroundView = (RelativeLayout) convertView
					.findViewById(R.id.bac);
			mViewHolder.ageView = (TextView) convertView.findViewById(R.id.age);
			mViewHolder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			mViewHolder.liyanView = (TextView) convertView
					.findViewById(R.id.tv_liyan);
			mViewHolder.haoyouView = (TextView) convertView
					.findViewById(R.id.tv_haoyou);
			mViewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			mViewHolder.labelView = (TextView) convertView
					.findViewById(R.id.lable);
			mViewHolder.label1View = (TextView) convertView
					.findViewById(R.id.lable1);
			mViewHolder.cityView = (TextView) convertView
					.findViewById(R.id.city);
			mViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			mViewHolder.footView = (TextView) convertView
					.findViewById(R.id.foot);
			mViewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			mViewHolder.numView = (TextView) convertView.findViewById(R.id.num);
			mViewHolder.avatarView = (RoundImageView) convertView
					.findViewById(R.id.image);
			mViewHolder.sexView = (ImageView) convertView
					.findViewById(R.id.sex);
			mViewHolder.image0View = (ImageView) convertView
					.findViewById(R.id.ima);
			mViewHolder.image1View = (ImageView) convertView
					.findViewById(R.id.ima1);

			mViewHolder.picView = (LinearLayout) convertView
					.findViewById(R.id.pic);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// This layout also has ima1, so image1View is handed over as well. image2View to
		// image4View are left unset for this type and must not be touched here.
		ImageCompressor.recycleImage(mViewHolder.avatarView);
		ImageCompressor.recycleImage(mViewHolder.image0View);
		ImageCompressor.recycleImage(mViewHolder.image1View);

		// Same binding as type 0 from here on: tag, origin colours, texts, label visibility and
		// avatar.
		currentItem = items.get(position);
		mViewHolder.image0View.setTag(currentItem.getGrade());

		if (currentItem.getOrigin().equals("0")) {
			mViewHolder.ageView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.labelView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.label1View
					.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.label1View.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.cityView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nan2);
		} else {
			mViewHolder.ageView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.labelView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.label1View.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.label1View.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.cityView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nv2);
		}

		// 为各控件赋值
		mViewHolder.nameView.setText(currentItem.getSubtitle());
		mViewHolder.ageView.setText(currentItem.getDescription());
		mViewHolder.timeView.setText(currentItem.getUrl());

		if (!StringUtils.isEmpty(currentItem.getPrice())) {
			mViewHolder.labelView.setVisibility(View.VISIBLE);
			mViewHolder.labelView.setText(currentItem.getPrice());
		} else {
			mViewHolder.labelView.setVisibility(View.INVISIBLE);
		}

		if (!StringUtils.isEmpty(currentItem.getUnit())) {
			mViewHolder.cityView.setVisibility(View.VISIBLE);
			mViewHolder.cityView.setText(currentItem.getUnit());
		} else {
			mViewHolder.cityView.setVisibility(View.INVISIBLE);
		}

		if (!StringUtils.isEmpty(currentItem.getColor())) {
			mViewHolder.label1View.setVisibility(View.VISIBLE);
			mViewHolder.label1View.setText(currentItem.getColor());
		} else {
			mViewHolder.label1View.setVisibility(View.INVISIBLE);
		}

		mViewHolder.footView.setText(currentItem.getModel());
		mViewHolder.contentView.setText(currentItem.getSize());
		mViewHolder.numView.setText(currentItem.getNote());
		mViewHolder.liyanView.setText(currentItem.getCode());
		mViewHolder.haoyouView.setText(currentItem.getWeight());
		mViewHolder.titleView.setText(currentItem.getBrand());

		mViewHolder.addressView.setText(currentItem.getIcon());

		if (!TextUtils.isEmpty(currentItem.getMaterial())) {
			Picasso.with(context).load(currentItem.getMaterial())
					.config(Bitmap.Config.RGB_565)
					.error(R.drawable.morentouxiang)
					.placeholder(R.drawable.morentouxiang).resize(90, 90)
					.into(mViewHolder.avatarView);

		} else {
			Picasso.with(context).cancelRequest(mViewHolder.avatarView);
			mViewHolder.avatarView.setImageResource(R.drawable.morentouxiang);
		}

		// Each of the two images gets its own listener class, and both carry the same position.
		mViewHolder.image0View.setOnClickListener(new EighthActionClickListener(this, position));
		mViewHolder.image1View.setOnClickListener(new NinthActionClickListener(this, position));

			// Both images use a 350 by 350 box: 350 × 350 × 2 = 245,000 bytes each in RGB_565.
			Picasso.with(context).load(currentItem.getGrade()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image0View);
			Picasso.with(context).load(currentItem.getStatus()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image1View);
			
			
	}
	// Type 2: status and category are filled but tag is empty, so grade, status and category fill
	// ima, ima1 and ima2.
	if (getItemViewType(position) == 2) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.data_item2, null);
			mViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			mViewHolder.backgroundView = (RelativeLayout) convertView
					.findViewById(R.id.bac);
			mViewHolder.ageView = (TextView) convertView.findViewById(R.id.age);
			mViewHolder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			mViewHolder.liyanView = (TextView) convertView
					.findViewById(R.id.tv_liyan);
			mViewHolder.haoyouView = (TextView) convertView
					.findViewById(R.id.tv_haoyou);
			mViewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			mViewHolder.labelView = (TextView) convertView
					.findViewById(R.id.lable);
			mViewHolder.label1View = (TextView) convertView
					.findViewById(R.id.lable1);
			mViewHolder.cityView = (TextView) convertView
					.findViewById(R.id.city);
			mViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			mViewHolder.footView = (TextView) convertView
					.findViewById(R.id.foot);
			mViewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			mViewHolder.numView = (TextView) convertView.findViewById(R.id.num);
			mViewHolder.avatarView = (RoundImageView) convertView
					.findViewById(R.id.image);
			mViewHolder.sexView = (ImageView) convertView
					.findViewById(R.id.sex);
			mViewHolder.image0View = (ImageView) convertView
					.findViewById(R.id.ima);
			mViewHolder.image1View = (ImageView) convertView
					.findViewById(R.id.ima1);
			mViewHolder.image2View = (ImageView) convertView
					.findViewById(R.id.ima2);
			mViewHolder.picView = (LinearLayout) convertView
					.findViewById(R.id.pic);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Three item image views plus the avatar go to ImageCompressor before rebinding.
		ImageCompressor.recycleImage(mViewHolder.avatarView);
		ImageCompressor.recycleImage(mViewHolder.image0View);
		ImageCompressor.recycleImage(mViewHolder.image1View);
		ImageCompressor.recycleImage(mViewHolder.image2View);
		
		currentItem = items.get(position);
		mViewHolder.image0View.setTag(currentItem.getGrade());

		if (currentItem.getOrigin().equals("0")) {
			mViewHolder.ageView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.labelView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.label1View
					.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.label1View.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.cityView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nan2);
		} else {
			mViewHolder.ageView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.labelView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.label1View.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.label1View.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.cityView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nv2);
		}

		// 为各控件赋值
		mViewHolder.nameView.setText(currentItem.getSubtitle());
		mViewHolder.ageView.setText(currentItem.getDescription());
		mViewHolder.timeView.setText(currentItem.getUrl());

		if (!StringUtils.isEmpty(currentItem.getPrice())) {
			mViewHolder.labelView.setVisibility(View.VISIBLE);
			mViewHolder.labelView.setText(currentItem.getPrice());
		} else {
			mViewHolder.labelView.setVisibility(View.INVISIBLE);
		}

		if (!StringUtils.isEmpty(currentItem.getUnit())) {
			mViewHolder.cityView.setVisibility(View.VISIBLE);
			mViewHolder.cityView.setText(currentItem.getUnit());
		} else {
			mViewHolder.cityView.setVisibility(View.INVISIBLE);
		}

		if (!StringUtils.isEmpty(currentItem.getColor())) {
			mViewHolder.label1View.setVisibility(View.VISIBLE);
			mViewHolder.label1View.setText(currentItem.getColor());
		} else {
			mViewHolder.label1View.setVisibility(View.INVISIBLE);
		}

		mViewHolder.footView.setText(currentItem.getModel());
		mViewHolder.contentView.setText(currentItem.getSize());
		mViewHolder.numView.setText(currentItem.getNote());
		mViewHolder.liyanView.setText(currentItem.getCode());
		mViewHolder.haoyouView.setText(currentItem.getWeight());
		mViewHolder.titleView.setText(currentItem.getBrand());

		mViewHolder.addressView.setText(currentItem.getIcon());

		if (!TextUtils.isEmpty(currentItem.getMaterial())) {
			Picasso.with(context).load(currentItem.getMaterial())
					.config(Bitmap.Config.RGB_565)
					.error(R.drawable.morentouxiang)
					.placeholder(R.drawable.morentouxiang).resize(90, 90)
					.into(mViewHolder.avatarView);

		} else {
			Picasso.with(context).cancelRequest(mViewHolder.avatarView);
			mViewHolder.avatarView.setImageResource(R.drawable.morentouxiang);
		}

		// Three listeners, one per image, all built from this adapter and the same position.
		mViewHolder.image0View.setOnClickListener(new TenthActionClickListener(this, position));
		mViewHolder.image1View.setOnClickListener(new EleventhActionClickListener(this, position));
		mViewHolder.image2View.setOnClickListener(new TwelfthActionClickListener(this, position));

			// The first image is requested at 400 by 400 and the other two at 350 by 350. The 400
			// box takes 400 × 400 × 2 = 320,000 bytes in RGB_565.
			Picasso.with(context).load(currentItem.getGrade()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(400, 400).centerCrop().into(mViewHolder.image0View);
			Picasso.with(context).load(currentItem.getStatus()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image1View);
			Picasso.with(context).load(currentItem.getCategory()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image2View);
			
	}
	// Type 3: status, category and tag are filled but keyword is empty, so four images fill ima to
	// ima3.
	if (getItemViewType(position) == 3) {
		
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.data_item3, null);
			mViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			mViewHolder.backgroundView = (RelativeLayout) convertView
					.findViewById(R.id.bac);
			mViewHolder.ageView = (TextView) convertView.findViewById(R.id.age);
			mViewHolder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			mViewHolder.liyanView = (TextView) convertView
					.findViewById(R.id.tv_liyan);
			mViewHolder.haoyouView = (TextView) convertView
					.findViewById(R.id.tv_haoyou);
			mViewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			mViewHolder.labelView = (TextView) convertView
					.findViewById(R.id.lable);
			mViewHolder.label1View = (TextView) convertView
					.findViewById(R.id.lable1);
			mViewHolder.cityView = (TextView) convertView
					.findViewById(R.id.city);
			mViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			mViewHolder.footView = (TextView) convertView
					.findViewById(R.id.foot);
			mViewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			mViewHolder.numView = (TextView) convertView.findViewById(R.id.num);
			mViewHolder.avatarView = (RoundImageView) convertView
					.findViewById(R.id.image);
			mViewHolder.sexView = (ImageView) convertView
					.findViewById(R.id.sex);
			mViewHolder.image0View = (ImageView) convertView
					.findViewById(R.id.ima);
			mViewHolder.image1View = (ImageView) convertView
					.findViewById(R.id.ima1);
			mViewHolder.image2View = (ImageView) convertView
					.findViewById(R.id.ima2);
			mViewHolder.image3View = (ImageView) convertView
					.findViewById(R.id.ima3);

			mViewHolder.picView = (LinearLayout) convertView
					.findViewById(R.id.pic);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Four item image views plus the avatar go to ImageCompressor before the new item is read.
		ImageCompressor.recycleImage(mViewHolder.avatarView);
		ImageCompressor.recycleImage(mViewHolder.image0View);
		ImageCompressor.recycleImage(mViewHolder.image1View);
		ImageCompressor.recycleImage(mViewHolder.image2View);
		ImageCompressor.recycleImage(mViewHolder.image3View);
		currentItem = items.get(position);
		mViewHolder.image0View.setTag(currentItem.getGrade());

		if (currentItem.getOrigin().equals("0")) {
			mViewHolder.ageView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.labelView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.label1View
					.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.label1View.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.cityView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nan2);
		} else {
			mViewHolder.ageView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.labelView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.label1View.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.label1View.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.cityView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nv2);
		}

		// 为各控件赋值
		mViewHolder.nameView.setText(currentItem.getSubtitle());
		mViewHolder.ageView.setText(currentItem.getDescription());
		mViewHolder.timeView.setText(currentItem.getUrl());

		if (!StringUtils.isEmpty(currentItem.getPrice())) {
			mViewHolder.labelView.setVisibility(View.VISIBLE);
			mViewHolder.labelView.setText(currentItem.getPrice());
		} else {
			mViewHolder.labelView.setVisibility(View.INVISIBLE);
		}

		if (!StringUtils.isEmpty(currentItem.getUnit())) {
			mViewHolder.cityView.setVisibility(View.VISIBLE);
			mViewHolder.cityView.setText(currentItem.getUnit());
		} else {
			mViewHolder.cityView.setVisibility(View.INVISIBLE);
		}

		if (!StringUtils.isEmpty(currentItem.getColor())) {
			mViewHolder.label1View.setVisibility(View.VISIBLE);
			mViewHolder.label1View.setText(currentItem.getColor());
		} else {
			mViewHolder.label1View.setVisibility(View.INVISIBLE);
		}

		mViewHolder.footView.setText(currentItem.getModel());
		mViewHolder.contentView.setText(currentItem.getSize());
		mViewHolder.numView.setText(currentItem.getNote());
		mViewHolder.liyanView.setText(currentItem.getCode());
		mViewHolder.haoyouView.setText(currentItem.getWeight());
		mViewHolder.titleView.setText(currentItem.getBrand());

		mViewHolder.addressView.setText(currentItem.getIcon());

		if (!TextUtils.isEmpty(currentItem.getMaterial())) {
			Picasso.with(context).load(currentItem.getMaterial())
					.config(Bitmap.Config.RGB_565)
					.error(R.drawable.morentouxiang)
					.placeholder(R.drawable.morentouxiang).resize(90, 90)
					.into(mViewHolder.avatarView);

		} else {
			Picasso.with(context).cancelRequest(mViewHolder.avatarView);
			mViewHolder.avatarView.setImageResource(R.drawable.morentouxiang);
		}

		// Four listeners, one per image. The fourth image uses FourthActionClickListener, so the
		// listener class names do not follow the image order.
		mViewHolder.image0View.setOnClickListener(new ThirteenthActionClickListener(this, position));
		mViewHolder.image1View.setOnClickListener(new FourteenthActionClickListener(this, position));
		mViewHolder.image2View.setOnClickListener(new FifteenthActionClickListener(this, position));
		mViewHolder.image3View.setOnClickListener(new FourthActionClickListener(this, position));

			// All four images use the same 350 by 350 box.
			Picasso.with(context).load(currentItem.getGrade()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image0View);
			Picasso.with(context).load(currentItem.getStatus()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image1View);
			Picasso.with(context).load(currentItem.getCategory()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image2View);
			Picasso.with(context).load(currentItem.getTag()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image3View);
	}
	// Type 4: all four optional URLs are filled, so five images fill ima to ima4. This is the only
	// layout that uses image4View.
	if (getItemViewType(position) == 4) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.data_item4, null);
			mViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			mViewHolder.backgroundView = (RelativeLayout) convertView
					.findViewById(R.id.bac);
			mViewHolder.ageView = (TextView) convertView.findViewById(R.id.age);
			mViewHolder.addressView = (TextView) convertView
					.findViewById(R.id.address);
			mViewHolder.liyanView = (TextView) convertView
					.findViewById(R.id.tv_liyan);
			mViewHolder.haoyouView = (TextView) convertView
					.findViewById(R.id.tv_haoyou);
			mViewHolder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			mViewHolder.labelView = (TextView) convertView
					.findViewById(R.id.lable);
			mViewHolder.label1View = (TextView) convertView
					.findViewById(R.id.lable1);
			mViewHolder.cityView = (TextView) convertView
					.findViewById(R.id.city);
			mViewHolder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			mViewHolder.footView = (TextView) convertView
					.findViewById(R.id.foot);
			mViewHolder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			mViewHolder.numView = (TextView) convertView.findViewById(R.id.num);
			mViewHolder.avatarView = (RoundImageView) convertView
					.findViewById(R.id.image);
			mViewHolder.sexView = (ImageView) convertView
					.findViewById(R.id.sex);
			mViewHolder.image0View = (ImageView) convertView
					.findViewById(R.id.ima);
			mViewHolder.image1View = (ImageView) convertView
					.findViewById(R.id.ima1);
			mViewHolder.image2View = (ImageView) convertView
					.findViewById(R.id.ima2);
			mViewHolder.image3View = (ImageView) convertView
					.findViewById(R.id.ima3);
			mViewHolder.image4View = (ImageView) convertView
					.findViewById(R.id.ima4);

			mViewHolder.picView = (LinearLayout) convertView
					.findViewById(R.id.pic);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// All five item image views plus the avatar go to ImageCompressor before rebinding.
		ImageCompressor.recycleImage(mViewHolder.avatarView);
		ImageCompressor.recycleImage(mViewHolder.image0View);
		ImageCompressor.recycleImage(mViewHolder.image1View);
		ImageCompressor.recycleImage(mViewHolder.image2View);
		ImageCompressor.recycleImage(mViewHolder.image3View);
		ImageCompressor.recycleImage(mViewHolder.image4View);
		currentItem = items.get(position);
		mViewHolder.image0View.setTag(currentItem.getGrade());

		if (currentItem.getOrigin().equals("0")) {
			mViewHolder.ageView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.labelView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.label1View
					.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.label1View.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_aa);
			mViewHolder.cityView.setTextColor(Color.parseColor("#37C7E6"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nan2);
		} else {
			mViewHolder.ageView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.labelView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.labelView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.label1View.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.label1View.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.cityView.setBackgroundResource(R.drawable.circular_a);
			mViewHolder.cityView.setTextColor(Color.parseColor("#FFB0DC"));
			mViewHolder.sexView.setBackgroundResource(R.drawable.nv2);
		}

		// 为各控件赋值
		mViewHolder.nameView.setText(currentItem.getSubtitle());
		mViewHolder.ageView.setText(currentItem.getDescription());
		mViewHolder.timeView.setText(currentItem.getUrl());

		if (!StringUtils.isEmpty(currentItem.getPrice())) {
			mViewHolder.labelView.setVisibility(View.VISIBLE);
			mViewHolder.labelView.setText(currentItem.getPrice());
		} else {
			mViewHolder.labelView.setVisibility(View.INVISIBLE);
		}

		if (!StringUtils.isEmpty(currentItem.getUnit())) {
			mViewHolder.cityView.setVisibility(View.VISIBLE);
			mViewHolder.cityView.setText(currentItem.getUnit());
		} else {
			mViewHolder.cityView.setVisibility(View.INVISIBLE);
		}

		if (!StringUtils.isEmpty(currentItem.getColor())) {
			mViewHolder.label1View.setVisibility(View.VISIBLE);
			mViewHolder.label1View.setText(currentItem.getColor());
		} else {
			mViewHolder.label1View.setVisibility(View.INVISIBLE);
		}

		mViewHolder.footView.setText(currentItem.getModel());
		mViewHolder.contentView.setText(currentItem.getSize());
		mViewHolder.numView.setText(currentItem.getNote());
		mViewHolder.liyanView.setText(currentItem.getCode());
		mViewHolder.haoyouView.setText(currentItem.getWeight());
		mViewHolder.titleView.setText(currentItem.getBrand());

		mViewHolder.addressView.setText(currentItem.getIcon());

		if (!TextUtils.isEmpty(currentItem.getMaterial())) {
			Picasso.with(context).load(currentItem.getMaterial())
					.config(Bitmap.Config.RGB_565)
					.error(R.drawable.morentouxiang)
					.placeholder(R.drawable.morentouxiang).resize(90, 90)
					.into(mViewHolder.avatarView);

		} else {
			Picasso.with(context).cancelRequest(mViewHolder.avatarView);
			mViewHolder.avatarView.setImageResource(R.drawable.morentouxiang);
		}
		// Five listeners for the five images, all with the same position.
		mViewHolder.image0View.setOnClickListener(new SecondActionClickListener(this, position));
		mViewHolder.image1View.setOnClickListener(new ThirdActionClickListener(this, position));
		mViewHolder.image2View.setOnClickListener(new FifthActionClickListener(this, position));
		mViewHolder.image3View.setOnClickListener(new SixthActionClickListener(this, position));
		mViewHolder.image4View.setOnClickListener(new SeventhActionClickListener(this, position));

			// The first two images are requested at 350 by 350 and the last three at 300 by 300. A
			// 300 box takes 300 × 300 × 2 = 180,000 bytes in RGB_565.
			Picasso.with(context).load(currentItem.getGrade()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image0View);
			Picasso.with(context).load(currentItem.getStatus()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(350, 350).centerCrop().into(mViewHolder.image1View);
			Picasso.with(context).load(currentItem.getCategory()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(300, 300).centerCrop().into(mViewHolder.image2View);
			Picasso.with(context).load(currentItem.getTag()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(300, 300).centerCrop().into(mViewHolder.image3View);
			Picasso.with(context).load(currentItem.getKeyword()).config(Bitmap.Config.RGB_565).error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(300, 300).centerCrop().into(mViewHolder.image4View);
			
	}
	// Returns the row filled by whichever branch matched.
	return convertView;
}

/**
 * tempItem用于判断该显示哪种item
 */
private ProductDetail tempItem;

/**
 * currentItem用于赋值
 */
private ProductDetail currentItem;
/**
 * 这里返回的int值表示某个位置该返回什么itemType，用于留给getView()方法中convertView的判断
 */
@Override
public int getItemViewType(int position) {

	// Reads the item straight from the list, so the position must be valid for the list.
	tempItem = items.get(position);

	// The type comes from the first image field that is null or "". An empty status gives 0, then an
	// empty category gives 1, an empty tag gives 2, an empty keyword gives 3, and all four
	// non-empty gives 4. Null and "" both count as empty, as in showImages. The result must stay
	// within 0..4 to match getViewTypeCount and the
	// five layouts in getView.
	return TextUtils.isEmpty(tempItem.getStatus()) ? 0 : (TextUtils.isEmpty(tempItem.getCategory()) ? 1
			: (TextUtils.isEmpty(tempItem.getTag()) ? 2
					: (TextUtils.isEmpty(tempItem.getKeyword()) ? 3 : 4)));
}

/**
 * Collects the row's image URLs in fixed order: grade, status, category, tag, keyword. Empty ones
 * are skipped, and the list goes to ShowImage under "urls" with the start index under "current".
 * The item is read from items at call time, not from currentItem. For example, grade "a", status
 * "b" and the rest empty give urls ["a", "b"]. Then current 1 points at "b".
 */
final void showImages(int position, int current) {
	// Its size is the number of non-empty URL fields, from 0 to 5.
	ArrayList<String> imageUrls = new ArrayList<String>();
	Intent intent = new Intent(context, ShowImage.class);
	// TextUtils.isEmpty treats both null and "" as absent, as getItemViewType does.
	if (!TextUtils.isEmpty(items.get(position).getGrade())) {
		imageUrls.add(items.get(position).getGrade());
	}
	if (!TextUtils.isEmpty(items.get(position).getStatus())) {
		imageUrls.add(items.get(position).getStatus());
	}
	if (!TextUtils.isEmpty(items.get(position).getCategory())) {
		imageUrls.add(items.get(position).getCategory());
	}
	if (!TextUtils.isEmpty(items.get(position).getTag())) {
		imageUrls.add(items.get(position).getTag());
	}
	if (!TextUtils.isEmpty(items.get(position).getKeyword())) {
		imageUrls.add(items.get(position).getKeyword());
	}
	// A fresh list is built on every call, so ShowImage never sees URLs from another row.
	intent.putStringArrayListExtra("urls", imageUrls);
	// Passed through unchanged; nothing here checks it against the size of imageUrls.
	intent.putExtra("current", current);
	// Starts ShowImage from the context the adapter was built with.
	context.startActivity(intent);
}
/**
 * ViewHolder用来保存各个list_item的控件
 */
class ViewHolder {
	/**
	 * Fields are private, but getView can still read and write them because ViewHolder is an inner
	 * class of the adapter.
	 */
	private RelativeLayout backgroundView;
	private RoundImageView avatarView;
	private TextView nameView;
	private TextView ageView, labelView, cityView, titleView, footView, contentView, numView, 
	timeView, addressView, liyanView, haoyouView, label1View;
	/**
	 * image1View and image2View are only found for types 1 and up and 2 and up; in lower types
	 * they stay null.
	 */
	private ImageView image0View,image1View,image2View,sexView;
	/**
	 * image3View is set only for types 3 and 4, and image4View only for type 4.
	 */
	private ImageView image3View,image4View;
	private LinearLayout picView;
}
}
