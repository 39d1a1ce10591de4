/*
 * Supplies the eight pages of a swipeable main screen. The pager first asks getCount for the page
 * total, then calls getItem for each position it needs. getItem builds a new fragment for that
 * index. The order of the cases sets the page order, so any tabs or titles kept elsewhere must
 * follow positions 0 to 7 in the same sequence.
 */
package com.telmero.ninthclass.customPagers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telmero.ninthclass.ui.books.BooksFragment;
import com.telmero.ninthclass.ui.fragments.ClassesFragment;
import com.telmero.ninthclass.ui.fragments.DashboardFragment;
import com.telmero.ninthclass.ui.fragments.DateSheedFragment;
import com.telmero.ninthclass.ui.fragments.Frag_News;
import com.telmero.ninthclass.ui.fragments.LecturesFragment;
import com.telmero.ninthclass.ui.fragments.ResultFragment;
import com.telmero.ninthclass.ui.fragments.SubjectListFrag;

public class CustomPagerMainPage extends FragmentPagerAdapter {


    public CustomPagerMainPage(FragmentManager fm) {
        super(fm);


    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new instance. FragmentPagerAdapter only calls getItem again when the
        // manager holds no fragment for that position, so setup done here runs once per stored
        // page.
        switch (position) {
            case 0:


                return new DashboardFragment();

            case 1:


                return new LecturesFragment();
            case 2:


                return new ClassesFragment();
            case 3:


                return new BooksFragment();
            case 4:


                return new SubjectListFrag();
            case 5:


                return new DateSheedFragment();
            case 6:


                return new ResultFragment();

            case 7:
                return new Frag_News();

        }


        // Reached only for a position outside 0 to 7, which the pager does not request while
        // getCount reports 8.
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases above. If it were raised without adding a case, getItem
        // would return null for the extra position.
        return 8;
    }


}
