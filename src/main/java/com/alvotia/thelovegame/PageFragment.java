/*
 * Builds one page of a paged question sequence: reads its index from the fragment arguments, then
 * shows the matching question, a counter and a background color. Close, share, previous, next and
 * "more" controls all route to one click handler, which moves the activity's ViewPager, shares a
 * fixed text or opens a store search. Indexes 0 and 38 act as first and last pages, and 37 gets
 * its own label.
 */
package com.alvotia.thelovegame;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Responsible for showing the question.
 */
public class PageFragment extends Fragment implements View.OnClickListener {
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    /**
     * Colors repeat by position modulo 5; for example position 7 gives 7 % 5 = 2, the third color.
     */
    public static final int[] COLORS = {0xFFFF4444, 0xFF33B5E5, 0xFFAA66CC, 0xFFFF4D94, 0xFFFFFF4D};
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_page, container, false);

        Bundle bundle = getArguments();
        // Kept in a field so onClick can tell whether the first page is shown; a missing key
        // yields 0, the first page.
        position = bundle.getInt(EXTRA_POSITION);

        TextView txtLevel = rootView.findViewById(R.id.txtLevel);
        txtLevel.setText(position + "/36");

        rootView.setBackgroundColor(COLORS[position % COLORS.length]);

        TextView question = rootView.findViewById(R.id.txtQuestion);

        CharSequence[] questions = getResources().getTextArray(R.array.questions);

        // Position indexes the array directly, so it must hold more entries than the highest
        // position.
        question.setText(questions[position]);

        ImageButton imgClose = rootView.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        ImageButton imgShare = rootView.findViewById(R.id.imgShare);
        imgShare.setOnClickListener(this);
        ImageButton imgBack = rootView.findViewById(R.id.imgPrev);
        imgBack.setOnClickListener(this);
        ImageButton imgNext = rootView.findViewById(R.id.imgNext);
        imgNext.setOnClickListener(this);

        // These run after the general setup so their labels replace the counter text set above.
        if(position==0){
            txtLevel.setText("");
            question.setTypeface(Typeface.DEFAULT);
            imgBack.setVisibility(View.INVISIBLE);
        }
        if(position==37){
            txtLevel.setText(getResources().getString(R.string.txt_almost_done));
        }
        if(position==38){
            txtLevel.setText(getResources().getString(R.string.txt_done));
            question.setTypeface(Typeface.DEFAULT);
            imgNext.setVisibility(View.INVISIBLE);
        }

        TextView txtMore = rootView.findViewById(R.id.txtMore);
        txtMore.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The hosting activity's layout must contain a view with id pager.
        ViewPager pager = getActivity().findViewById(R.id.pager);
        if(v.getId()==R.id.imgClose) {
            // On the first page, close ends the process; on any other page it returns to page 0.
            if(position == 0){
                System.exit(0);
            }
            else{
                pager.setCurrentItem(0);
            }
        }
        if(v.getId()==R.id.imgShare) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_txt));
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
        if(v.getId()==R.id.imgNext) {
            // Steps from the pager's current item rather than from this fragment's stored
            // position.
            pager.setCurrentItem(pager.getCurrentItem()+1);
        }
        if(v.getId()==R.id.imgPrev) {
            pager.setCurrentItem(pager.getCurrentItem()-1);
        }
        if(v.getId()==R.id.txtMore) {
            String url = "market://search?q=pub:Sample+Publisher";
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }
}
