/*
 * Binds the five view fields of a jingcaiConfirmHolder to views in its row layout by id, and
 * clears them again. ButterKnife.bind in the holder's constructor reaches bind. bind looks up each
 * required view in the source and casts it to the field's type, and unbind sets all five fields
 * back to null.
 */
package com.sylevo.caibo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.caibowin.R;

public class JingcaiConfirmAdapter$jingcaiConfirmHolder$$ViewBinder<T extends JingcaiConfirmAdapter.jingcaiConfirmHolder>
		implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// findRequiredView fails with an error naming the field when its id is absent from the
		// layout, so a layout without these ids fails as soon as the holder is created.
		target.tv_host = finder.<TextView> castView(
				(View) finder.findRequiredView(source,
						R.id.jingcaiconfirm_item_tv_hostname,
						"field 'tv_host'"),
				R.id.jingcaiconfirm_item_tv_hostname, "field 'tv_host'");
		target.tv_guest = finder.<TextView> castView(
				(View) finder.findRequiredView(source,
						R.id.jingcaiconfirm_item_tv_guestname,
						"field 'tv_guest'"),
				R.id.jingcaiconfirm_item_tv_guestname, "field 'tv_guest'");
		target.img_dan = finder.<ImageView> castView(
				(View) finder.findRequiredView(source,
						R.id.jingcaiconfirm_item_img_dan, "field 'img_dan'"),
				R.id.jingcaiconfirm_item_img_dan, "field 'img_dan'");
		target.tv_betcontent = finder
				.<TextView> castView(
						(View) finder.findRequiredView(source,
								R.id.jingcaiconfirm_item_tv_betcontent,
								"field 'tv_betcontent'"),
						R.id.jingcaiconfirm_item_tv_betcontent,
						"field 'tv_betcontent'");
		target.tv_matchname = finder
				.<TextView> castView(
						(View) finder.findRequiredView(source,
								R.id.jingcaiconfirm_item_tv_matchname,
								"field 'tv_matchname'"),
						R.id.jingcaiconfirm_item_tv_matchname,
						"field 'tv_matchname'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the holder's references to the row views.
		target.tv_host = null;
		target.tv_guest = null;
		target.img_dan = null;
		target.tv_betcontent = null;
		target.tv_matchname = null;
	}
}
