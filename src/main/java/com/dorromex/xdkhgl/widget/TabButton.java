/*
 * A tab view that inflates tab_btn_layout into itself and switches between a highlighted look and
 * a plain look. The highlighted look uses the accent colour for the title and underline and shows
 * the arrow; the plain look uses the text and thin-line colours and hides the arrow. The state
 * field holds the value the next click will pass to setState, so starting from false, the first
 * tap applies the plain look and later taps alternate.
 */
package com.dorromex.xdkhgl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorromex.xdkhgl.R;

public class TabButton extends RelativeLayout {
    private boolean state=false;
    private Context mContext;
    private TextView mTitle;
    private ImageView mImage;
    private View mLine;
    private String titleName;

    public TabButton(Context context,  AttributeSet attrs) {
        super(context, attrs);
        mContext=context;

        // With attachToRoot set to true, the inflated children sit directly under this view, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.tab_btn_layout,this,true);

        mTitle= findViewById(R.id.tab_title_tv);

        mImage= findViewById(R.id.tab_down_arrow);
        mLine=findViewById(R.id.tab_bottom_line);

        this.setClickable(true);
        this.setFocusable(true);
        RelativeLayout rl= findViewById(R.id.tab_root_ly);

        rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored flag, which setState always leaves as the opposite of the look
                // it just applied, so each click toggles the look.
                setState(state);
            }
        });

    }

    /**
     * 设置点击效果
     */
    public void setState(boolean highlighted){
        if (highlighted){
            mTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            mImage.setVisibility(View.VISIBLE);
            mLine.setBackgroundColor(mContext.getResources().getColor(R.color.colorAccent));
            // Stores the opposite of the applied look, so getState returns the value a following
            // click will apply rather than whether the tab is highlighted.
            state=false;
        }else {
            mTitle.setTextColor(mContext.getResources().getColor(R.color.color_text));
            mImage.setVisibility(View.INVISIBLE);
            mLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_line_thin));
            state=true;
        }
    }

    /**
     * 设置tab的标题名
     */
    public void setTitle(String name){
        mTitle.setText(name);
    }

    public boolean getState(){
        return state;
    }




}
