/*
 * Shows one checkable cell for each string in the given array; checking a cell shows its image and
 * unchecking hides it again.
 */
package com.dorromex.xdkhgl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dorromex.xdkhgl.R;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mdatas;

    public GridViewAdapter(Context context,String[] datas) {
        this.mContext = context;
        this.mdatas = datas;
    }

    /**
     * Throws NullPointerException if the adapter was built with a null array.
     */
    @Override
    public int getCount() {
        return mdatas.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
        View view = View.inflate( mContext, R.layout.grid_item_layout,null);
        final CheckBox chb = view.findViewById(R.id.grid_item_text);
        final ImageView iv = view.findViewById(R.id.grid_item_iv);
        chb.setText(mdatas[position]);
        chb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chb.isChecked()){
                    iv.setVisibility(View.VISIBLE);
                }else{
                    iv.setVisibility(View.INVISIBLE);
                }
            }
        });
        return view;
    }
}
