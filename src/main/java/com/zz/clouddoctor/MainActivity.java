/*
 * Hosts four tab fragments in one container and switches between them with a radio group. init
 * first reuses fragments the fragment manager already holds under the tags "tab0" to "tab3", for
 * example after the activity is recreated, and creates only the missing ones. It commits at once
 * so showTab can act on them. Each tab change then runs one transaction that shows the chosen
 * fragment and hides the other three.
 */
package com.zz.clouddoctor;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zz.clouddoctor.base.BaseActivity;
import com.zz.clouddoctor.fragment.ClassFragment;
import com.zz.clouddoctor.fragment.HomeFragment;
import com.zz.clouddoctor.fragment.MineFragment;
import com.zz.clouddoctor.fragment.ZanTingFragment;

/**
 * The launcher: four tabs (home, categories, promotion, account). Every tab's fragment is added once and only
 * shown or hidden, so each keeps its state and its lists while another tab is up.
 */
public class MainActivity extends BaseActivity {
    /**
     * Index i holds the fragment for the i-th radio button in rg_tab, because showTab is given the
     * checked button's child position.
     */
    private final Fragment[] fragments = new Fragment[4];
    private RadioGroup rgTab;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initview() {
        rgTab = findViewById(R.id.rg_tab);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Looking up the tag first stops a second copy of a restored fragment from being
            // added, which would stack two of the same tab in fl_content.
            String tag = "tab" + i;
            fragments[i] = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragments[i] == null) {
                fragments[i] = newTab(i);
                transaction.add(R.id.fl_content, fragments[i], tag);
            }
        }
        // commitNow applies the adds right away, so the show and hide calls in showTab below find
        // the fragments already added.
        transaction.commitNow();
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked id into its child position; for example, the third button
                // gives 2, which shows the promotion fragment.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Shows the tab that is checked at start. If no button is checked, the id is -1, the
        // lookup gives null, the index is -1 and all four tabs stay hidden.
        showTab(rgTab.indexOfChild(rgTab.findViewById(rgTab.getCheckedRadioButtonId())));
    }

    /**
     * Index 3, and any value other than 0 to 2, yields the account fragment.
     */
    private static Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return ClassFragment.newInstance();
            case 2:
                return ZanTingFragment.newInstance();
            default:
                return MineFragment.newInstance();
        }
    }

    /**
     * An index outside 0 to 3 matches no slot, so every fragment is hidden.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }
}
