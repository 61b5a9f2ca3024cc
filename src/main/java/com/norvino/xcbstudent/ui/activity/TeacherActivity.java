/*
 * Shows two tabs for one teacher: index 0 hosts HistoryCommentFragment and index 1 hosts
 * OrderCarDetailFragment, both in R.id.layout_fragment and both given the teacherid from the
 * intent (0 if absent). onCreate adds only the first fragment. switchFragment adds the second on
 * its first selection and afterwards only hides and shows, so each fragment keeps its state across
 * tab changes. currentTabIndex indexes listfragment, whose order must match the indices used by
 * the two tab handlers.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.ui.fragment.HistoryCommentFragment;
import com.norvino.xcbstudent.ui.fragment.OrderCarDetailFragment;

import java.util.ArrayList;

public class TeacherActivity extends BaseFragmentActivity {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private HistoryCommentFragment historyCommentFragment;
    private OrderCarDetailFragment orderCarDetailFragment;
    private ArrayList<Fragment> listfragment;
    private int teacherid;
    /**
     * Starts at 0 because onCreate adds fragment 0 as the visible one.
     */
    private int currentTabIndex = 0;
    private TextView txtDetail;
    private TextView txtHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher);

        findViewById(R.id.back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();

            }
        });
        txtDetail = (TextView) findViewById(R.id.txt_detail);
        txtHistory = (TextView) findViewById(R.id.txt_history);
        listfragment = new ArrayList<Fragment>();
        teacherid = getIntent().getIntExtra("teacherid", 0);

        fragmentManager = this.getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Fragments restored after a recreation are removed, so the container starts again on the first tab.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored != null && restored.getId() == R.id.layout_fragment) {
                fragmentTransaction.remove(restored);
            }
        }
        Bundle bundle = new Bundle();
        // One Bundle is set as the arguments of both fragments, so they receive the same teacher
        // id.
        bundle.putSerializable("teacherid", teacherid);
        historyCommentFragment = new HistoryCommentFragment();
        historyCommentFragment.setArguments(bundle);
        orderCarDetailFragment = new OrderCarDetailFragment();
        orderCarDetailFragment.setArguments(bundle);
        listfragment.add(historyCommentFragment);
        listfragment.add(orderCarDetailFragment);
        // Only the first fragment is added here, matching currentTabIndex = 0.
        fragmentTransaction.add(R.id.layout_fragment, listfragment.get(0));
        fragmentTransaction.commit();
        txtDetail.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // Shows index 1 and restyles both tabs: the selected one gets the rounded green
                // background and white text, the other loses its background and gets green text.
                // The restyle runs even on a repeat tap, while switchFragment ignores it.
                switchFragment(1);
                txtDetail.setBackgroundResource(R.drawable.backgroundradius_hatgreen_right);
                txtDetail.setTextColor(getResources().getColor(R.color.white));
                txtHistory.setBackgroundDrawable(null);
                txtHistory.setTextColor(getResources().getColor(R.color.hatgreen));
            }
        });
        txtHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                switchFragment(0);
                txtHistory.setBackgroundResource(R.drawable.backgroundradius_hatgreen_left);
                txtHistory.setTextColor(getResources().getColor(R.color.white));
                txtDetail.setBackgroundDrawable(null);
                txtDetail.setTextColor(getResources().getColor(R.color.hatgreen));
            }
        });

    }

    /**
     * Does nothing when i is already current. Otherwise it hides the current fragment and either
     * adds the target, on its first use, or shows it. Example: the first Detail tap hides history
     * and adds detail; a later History tap hides detail and shows history. A new transaction is
     * begun because the one from onCreate was already committed and cannot be reused.
     */
    private void switchFragment(int i) {
        if (currentTabIndex != i) {
            fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fromFragment = listfragment.get(currentTabIndex);
            Fragment toFragment = listfragment.get(i);
            if (!toFragment.isAdded()) {
                fragmentTransaction.hide(fromFragment);
                fragmentTransaction.add(R.id.layout_fragment, toFragment);
            } else {
                fragmentTransaction.hide(fromFragment);
                fragmentTransaction.show(toFragment);
            }

            fragmentTransaction.commit();
            currentTabIndex = i;
        }
    }
}
