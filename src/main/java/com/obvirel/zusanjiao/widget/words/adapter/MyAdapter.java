/*
 * Fills a list with CityBean rows, each showing a header word and a city name. The header appears
 * only on the first row of each run of equal header words, so the list reads as grouped when the
 * data is ordered by header. Row views are recycled through a ViewHolder kept in each view's tag.
 */
package com.obvirel.zusanjiao.widget.words.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvirel.zusanjiao.R;
import com.obvirel.zusanjiao.widget.words.bean.CityBean;

import java.util.List;

public class MyAdapter extends BaseAdapter {
	private List<CityBean> list;
	private LayoutInflater inflater;
	Context context;

	public MyAdapter(Context context, List<CityBean> list) {
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow row order rather than the city.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Only new rows are inflated and looked up; recycled rows get their cached child views
		// back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item, null);
			holder.tv_word = convertView
					.findViewById(R.id.tv_word);
			holder.tv_name = convertView
					.findViewById(R.id.tv_name);
			holder.Ll_item = convertView
					.findViewById(R.id.Ll_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String headerWord = this.list.get(position).getHeaderWord();
		holder.tv_word.setText(headerWord);
		holder.tv_name.setText(this.list.get(position).getCityName());

		// 只在首字母分组的第一项显示首字母
		if (position == 0) {
			// Visibility is set on every path because a recycled row keeps its old state. Example:
			// headers A, A, B show the letter at rows 0 and 2 and hide it at row 1.
			holder.tv_word.setVisibility(View.VISIBLE);
		} else {
			String previewWord = list.get(position - 1).getHeaderWord();
			if (headerWord.equals(previewWord)) {
				holder.tv_word.setVisibility(View.GONE);
			} else {
				holder.tv_word.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		private LinearLayout Ll_item;
		private TextView tv_word;
		private TextView tv_name;
	}

}
