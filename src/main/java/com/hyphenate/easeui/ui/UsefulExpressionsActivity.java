/*
 * Shows a fixed list of canned request phrases and hands the tapped one back to the activity that
 * opened this screen. Both back controls only call finish(), so no phrase is returned. Tapping a
 * row puts its text in the result intent, sets RESULT_OK and finishes.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class UsefulExpressionsActivity extends Activity
{
    ImageView title_back;
    TextView back_text;
    ListView listview;
    /**
     * Rows appear in array order. The clicked position indexes straight into this array, so the
     * adapter and the lookup must keep using the same array.
     */
    String[] usefulString = {"管家，请帮我推荐一套正装"
            , "管家，请帮我推荐一套商务休闲装"
            , "管家，请帮我推荐一套休闲装"
            , "管家，要换季了，请帮我推荐一套夏季的休闲装"
            , "管家，要换季了，请帮我推荐一套冬季的休闲装"
            , "管家，这个月我有个宴会，请帮我推荐一套礼服"
            , "管家，我要去旅行，请帮我推荐一套适合旅行穿的服装"
            , "管家，下个月我有个聚会，我想穿的帅气一点，请帮我推荐一套服装"
            , "管家，上次帮我推荐的衣服，很满意，我还想定一件一样的"
            , "管家，这个搭配我不太满意，请帮我重新推荐一款"};


    /**
     * Opens the screen with a plain intent that carries no extras.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,UsefulExpressionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usefulexpressions);
        // The back arrow and the back text both finish with the default canceled result, so a
        // caller reading "data" gets nothing from them.
        title_back = (ImageView) findViewById(R.id.title_back);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsefulExpressionsActivity.this.finish();
            }
        });
        back_text= (TextView) findViewById(R.id.back_text);
        back_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsefulExpressionsActivity.this.finish();
            }
        });
        listview = (ListView) findViewById(R.id.listview);
        // Only a layout resource is passed, with no text view id, so ArrayAdapter needs
        // usefull_textview's root view to be a TextView. Each row's text comes from the array
        // element's toString().
        listview.setAdapter(new ArrayAdapter(this,R.layout.usefull_textview,usefulString));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped row. For example, 0 returns the first phrase under the
                // key "data". RESULT_OK is what separates a pick from a back press.
                Intent intent = new Intent();
                intent.putExtra("data",usefulString[position]);
                setResult(RESULT_OK,intent);
                UsefulExpressionsActivity.this.finish();
            }
        });
    }
}
