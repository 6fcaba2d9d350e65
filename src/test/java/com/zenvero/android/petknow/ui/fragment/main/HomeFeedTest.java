/*
 * Tests the home tab under Robolectric. Start launches MainActivity through AppHost, takes its
 * homeFragment and waits until three blogs, the banner pictures and the first ad link have arrived
 * from host.server. One test checks the banner dots and that the ad, new-pet, search and row
 * buttons open their screens. Others cover leaving before the requests answer, liking, and paging.
 * row() turns a blog index into an adapter position past the header rows and scrolls there first,
 * because RecyclerView gives a holder only for laid-out positions.
 */
package com.zenvero.android.petknow.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.AppHost;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.activity.home.BlogDetailActivity;
import com.zenvero.android.petknow.ui.activity.home.BlogWebDetailActivity;
import com.zenvero.android.petknow.ui.activity.home.NewPetActivity;
import com.zenvero.android.petknow.ui.activity.home.SearchInfoActivity;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.adapter.HomeInfoAdapter;
import com.zenvero.android.petknow.ui.adapter.SelectDotAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the home feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    AppHost host;
    MainActivity main;
    HomeFragment home;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        main = host.launch(MainActivity.class);
        home = main.homeFragment;
        host.runUntil(() -> home.blogs.size() == 3 && home.pictures != null && home.adLink1 != null, 3000);
    }

    @After
    public void stop() {
        host.stop();
    }

    HomeInfoAdapter.ViewHolder row(int index) {
        int position = index + home.homeInfoAdapter.headerCount;
        home.rv.scrollToPosition(position);
        host.run(100);
        return (HomeInfoAdapter.ViewHolder) home.rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theFeedShowsBannersAdsAndAShortPageAndItsButtonsOpenTheirScreens() {
        assertEquals(3, home.blogs.size());
        assertEquals(3, home.pictures.size());
        // There is one dot per banner picture, so three pictures give three dots, with dot 0
        // selected at first.
        assertEquals(3, home.dotAdapter.getItemCount());
        assertSelectedDot(0);
        home.bannerPager.setCurrentItem(2);
        host.run(100);
        assertSelectedDot(2);
        // Three blogs fill less than a page, so the no-more footer shows.
        assertEquals(View.VISIBLE, home.noMoreLayout.getVisibility());

        AppHost.tap(home.adImageOne);
        assertTrue(host.runUntil(() -> host.current instanceof BlogWebDetailActivity, 2000));
        host.run(100);
        AppHost.tap(home.newPetButton);
        assertTrue(host.runUntil(() -> host.current instanceof NewPetActivity, 2000));
        host.run(100);
        AppHost.tap(home.getView().findViewById(R.id.ll_search));
        assertTrue(host.runUntil(() -> host.current instanceof SearchInfoActivity, 2000));
        host.run(100);
        for (int i = 0; i < 3; i++) {
            // Posts typed 文章 open the web detail and the others open the native detail. Either
            // way, the screen's id extra must equal the tapped blog's _id.
            Class<?> detail = "文章".equals(home.blogs.get(i).getType()) ? BlogWebDetailActivity.class : BlogDetailActivity.class;
            AppHost.tap(row(i).itemView);
            String id = home.blogs.get(i).get_id();
            assertTrue(host.runUntil(() -> detail.isInstance(host.current) && id.equals(host.current.getIntent().getStringExtra("id")), 2000));
            host.run(100);
        }
    }

    /** The banner's dots are on screen, the given one green and the others gray. */
    void assertSelectedDot(int selected) {
        for (int i = 0; i < 3; i++) {
            SelectDotAdapter.ViewHolder dot = (SelectDotAdapter.ViewHolder) home.hotRecycler.findViewHolderForAdapterPosition(i);
            // The selected dot shows ivSelect with iv gone, and the others show iv. In both cases
            // the shown image needs a drawable.
            android.widget.ImageView shown = i == selected ? dot.ivSelect : dot.iv;
            assertTrue(AppHost.onScreen(shown) && shown.getDrawable() != null);
            assertEquals(i == selected ? View.GONE : View.VISIBLE, dot.iv.getVisibility());
        }
    }

    @Test
    public void leavingBeforeTheFeedBannersCircleAndProfileArriveIsNoCrash() {
        host.loginAs("13800000002");
        // Logged in, MainActivity also asks for the profile. The test passes if leaving before the
        // answers throws nothing.
        host.leaveBeforeAnswers(MainActivity.class, new android.content.Intent());
    }

    @Test
    public void likingNeedsALoginAndThenTogglesTheArticlesLike() {
        AppHost.tap(row(0).tvGood);
        // Without a login, the like opens LoginActivity instead of changing anything.
        assertTrue(host.runUntil(() -> host.current instanceof LoginActivity, 2000));
        host.run(100);

        host.loginAs("13800000001");
        home.blogs.get(0).setLike_count(""); // a count the row shows as none
        AppHost.tap(row(0).tvGood);
        assertTrue(host.runUntil(() -> home.blogs.get(0).isIs_like(), 3000));
        // The empty count is taken as 0, so a like makes it "1" and sets is_like. The next tap
        // undoes both, back to "0".
        assertEquals("1", home.blogs.get(0).getLike_count());
        host.run(100);
        AppHost.tap(row(0).tvGood);
        assertTrue(host.runUntil(() -> !home.blogs.get(0).isIs_like(), 3000));
        assertEquals("0", home.blogs.get(0).getLike_count());
    }

    @Test
    public void pagesComeByTwentyAFailedPageStepsBackAndAShortPageEndsPaging() throws Exception {
        String author = (String) host.server.blogs.values().iterator().next().get("create_by");
        // With the 3 blogs already there, 25 more make 28: a first page of 20 and a second page of
        // 8.
        for (int i = 0; i < 25; i++) {
            host.server.newBlog(author, "帖子", "第" + i + "篇", "", new java.util.ArrayList<>());
        }
        home.srl.setRefreshing(true);
        home.onRefresh();
        assertTrue(host.runUntil(() -> home.blogs.size() == 20, 3000));
        // A full page of 20 means more may follow, so hasMore is set and the load-more footer
        // shows.
        assertTrue(home.hasMore);
        assertEquals(View.VISIBLE, home.loadMoreLayout.getVisibility());

        // With the server stopped, dragging to the end asks for page 2. That request fails with a
        // toast, page steps back to 1, and the 20 blogs stay.
        host.server.stop();
        org.robolectric.shadows.ShadowToast.reset();
        host.dragToEnd(home.rv);
        assertTrue(host.runUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && home.page == 1, 3000));
        assertEquals(20, home.blogs.size());

        host.server.start(18080);
        // Scrolling to the top first lets the next drag reach the end afresh and ask for page 2
        // again.
        home.rv.scrollToPosition(0);
        host.run(100);
        host.dragToEnd(home.rv);
        assertTrue(host.runUntil(() -> home.blogs.size() == 28, 3000));
        assertEquals(2, home.page);
        // Page 2 brings the remaining 8, making 28. A page shorter than 20 ends paging and shows
        // the no-more footer.
        assertEquals(View.VISIBLE, home.noMoreLayout.getVisibility());
    }
}
