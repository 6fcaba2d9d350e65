/*
 * Drives the home screen's category shortcuts and checks what each category screen shows. Every
 * test starts from a freshly opened home fragment in start, and the host is stopped in stop, so no
 * screens carry over between tests. The helpers chain together: open taps a shortcut and waits for
 * the expected activity, firstPage waits for that screen's pager to fill and returns page 0,
 * firstEntry waits for a list and returns its first tappable view, and closeFromTheTop checks that
 * a back control sits high in the window before tapping it. The type-list test skips the screens'
 * own loading and feeds JSON parsed by Gson straight into each screen's list callback.
 */
package com.zenvero.android.petknow.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.AppHost;

import com.google.android.material.tabs.TabLayout;
import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.activity.WebActivity;
import com.zenvero.android.petknow.ui.activity.WebArticleActivity;
import com.zenvero.android.petknow.ui.activity.circle.TopicTypeActivity;
import com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment;
import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvero.android.petknow.bean.response.TypeListResponse;
import com.zenvero.android.petknow.ui.fragment.circle.PetGoodCircleFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 4 and 14: the category screens the home shortcuts open, and the web pages their entries open. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    AppHost host;
    HomeFragment home;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        home = host.openHome();
    }

    @After
    public void stop() {
        host.stop();
    }

    Activity open(int shortcut, Class<? extends Activity> screen) {
        AppHost.tap(home.getView().findViewById(shortcut));
        // The runUntil result is asserted, so a shortcut that opens a different screen fails here.
        // The returned activity is therefore always an instance of screen, which lets callers cast
        // it.
        assertTrue(host.runUntil(() -> screen.isInstance(host.current), 2000));
        return host.current;
    }

    Fragment firstPage(Activity screen) {
        ViewPager vp = screen.findViewById(R.id.vp);
        // Both conditions are needed: the adapter may still be absent, or present but empty, when
        // the screen first shows. getItem(0) is called only after at least one page exists.
        assertTrue(host.runUntil(() -> vp.getAdapter() != null && vp.getAdapter().getCount() > 0, 3000));
        return ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(0);
    }

    /** The first entry of the page's list, or of the grid inside its first row. */
    View firstEntry(View page) {
        RecyclerView rv = page.findViewById(R.id.rv);
        assertTrue(host.runUntil(() -> rv.getChildCount() > 0, 3000));
        View row = rv.getChildAt(0);
        // A first row that holds its own rv is a grid row, so the first cell inside it is the
        // entry to tap. A plain row has no such child and is returned as it is. The grid's cells
        // are not waited for, so callers run the looper first.
        RecyclerView grid = row.findViewById(R.id.rv);
        return grid == null ? row : grid.getChildAt(0);
    }

    @Test
    public void eachCategoryShowsItsTabsAndItsEntriesOpenTheirArticles() {
        // The arrays are parallel: index i pairs a shortcut with the activity it must open and the
        // text expected on its first tab. A null tab means the screen has no tabs, so its entry is
        // looked up in the whole window.
        int[] shortcuts = {R.id.tv_new_pet, R.id.tv_pet_nurse, R.id.tv_pet_pathology, R.id.tv_pet_picture};
        Class<?>[] screens = {NewPetActivity.class, PetNurseActivity.class, PetPathologyActivity.class, PetPictureActivity.class};
        String[] firstTabs = {null, "日常护理", "皮肤病", "猫"};
        for (int i = 0; i < shortcuts.length; i++) {
            // The cast is unchecked because the array holds Class<?>, but open still checks the
            // instance with isInstance.
            Activity screen = open(shortcuts[i], (Class<? extends Activity>) screens[i]);
            View page = screen.getWindow().getDecorView();
            if (firstTabs[i] != null) {
                // For tabbed screens, the search is narrowed to page 0's fragment view before the
                // first entry is looked up.
                page = firstPage(screen).getView();
                TabLayout tl = screen.findViewById(R.id.tl);
                assertEquals(firstTabs[i], tl.getTabAt(0).getText().toString());
            }
            // This gives the list, and any grid inside its first row, time to lay out its cells,
            // because firstEntry reads those cells without waiting.
            host.run(100);
            AppHost.tap(firstEntry(page));
            // The screen's simple name is the failure message, so a failure tells which of the
            // four categories did not open the web page.
            assertTrue(screens[i].getSimpleName(), host.runUntil(() -> host.current instanceof WebActivity, 2000));
            WebActivity web = (WebActivity) host.current;
            // The loaded address must end in the embed path with the blog id the web activity
            // itself holds, which ties the page shown to the entry that was tapped.
            assertTrue(shadowOf(web.webView).getLastLoadedUrl().endsWith("/embed/blog/" + web.blogId));
            assertTrue(web.tvTitle.getText().length() > 0);
            AppHost.clickText(web.getWindow().getDecorView(), "返回");
            host.run(100);
            assertTrue(web.isFinishing());
            // The category screen stays underneath the closed web page, and its own back text is
            // found in its window and must close it from the title bar.
            closeFromTheTop(screen, AppHost.find(screen.getWindow().getDecorView(), "返回"));
        }
    }

    /** The screen's back sits in the title bar at the top, and a tap on it closes the screen. */
    void closeFromTheTop(Activity screen, View button) {
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // 56 dp is converted to pixels through the screen density. For example, at density 2.0 the
        // button's top must be above 112 px from the top of the window, which puts it in the title
        // bar.
        assertTrue(at[1] < button.getResources().getDisplayMetrics().density * 56);
        AppHost.tapWhere(button);
        host.run(100);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTopicsShortcutOpensEachTopicsPosts() {
        TopicTypeActivity topics = (TopicTypeActivity) open(R.id.tv_topic_type, TopicTypeActivity.class);
        PetCircleListFragment page = (PetCircleListFragment) firstPage(topics);
        // The topics screen must have exactly three tabs, with 晒宠 first. Its first page's blogs
        // must then fill before the screen is closed with its image back button.
        assertEquals(3, topics.tl.getTabCount());
        assertEquals("晒宠", topics.tl.getTabAt(0).getText().toString());
        assertTrue(host.runUntil(() -> !page.blogs.isEmpty(), 3000));
        closeFromTheTop(topics, topics.findViewById(R.id.iv_back));
    }

    /** A type list whose first entry has no tab name, then the given names under the group. */
    static List<TypeListResponse> withNamelessFirst(String group, String... names) {
        // The first element's path holds only the group, so it has no tab name, and each later
        // path is the group followed by one name. For group G and names A, B the result is
        // [{"path":["G"]},{"path":["G","A"]},{"path":["G","B"]}]. Names are inserted unescaped, so
        // they must not contain quotes or backslashes.
        StringBuilder json = new StringBuilder("[{\"path\":[\"" + group + "\"]}");
        for (String name : names) {
            json.append(",{\"path\":[\"").append(group).append("\",\"").append(name).append("\"]}");
        }
        // The anonymous TypeToken subclass keeps the generic List<TypeListResponse> type at
        // runtime, so Gson builds response objects rather than generic maps.
        return new Gson().fromJson(json + "]", new TypeToken<List<TypeListResponse>>() { }.getType());
    }

    static void assertTabs(TabLayout tl, String... names) {
        // The count is checked first, so a nameless type that wrongly got a tab fails before any
        // names are compared.
        assertEquals(names.length, tl.getTabCount());
        for (int t = 0; t < names.length; t++) {
            // String.valueOf turns a null tab text into "null", so a tab with no text shows up as
            // a mismatch instead of a NullPointerException.
            assertEquals(names[t], String.valueOf(tl.getTabAt(t).getText()));
        }
    }

    /** Opens the shortcut's screen once its tabs are shown, hands it a list led by a nameless type, checks its tabs and closes it. */
    <T extends Activity> void deliver(int shortcut, Class<T> screen, java.util.function.BiConsumer<T, List<TypeListResponse>> answer,
            String group, String... tabs) {
        T opened = screen.cast(open(shortcut, screen));
        // This waits until the screen's own load has filled the pager, so the list delivered next
        // is applied after it.
        firstPage(opened);
        answer.accept(opened, withNamelessFirst(group, tabs));
        assertTabs(opened.findViewById(R.id.tl), tabs);
        // The screen is finished and the looper is run, so the next delivery starts from home with
        // this screen gone.
        opened.finish();
        host.run(100);
    }

    @Test
    public void aTypeWithoutATabNameTakesNoTabAndShiftsNoTitle() {
        ViewPager circle = ((MainActivity) home.getActivity()).petCircleFragment.vp;
        PetGoodCircleFragment good = (PetGoodCircleFragment) ((FragmentPagerAdapter) circle.getAdapter()).getItem(0);
        good.showTypes(withNamelessFirst("话题", "晒宠"));
        // The two fixed tabs 推荐 and 附近 stay ahead of the delivered types, and the nameless first
        // type adds no tab, so exactly three tabs remain.
        assertTabs(good.tl, "推荐", "附近", "晒宠");

        deliver(R.id.tv_pet_nurse, PetNurseActivity.class, PetNurseActivity::onTypeListLoaded, "抚养护理", "日常护理", "饮食");
        deliver(R.id.tv_pet_pathology, PetPathologyActivity.class, PetPathologyActivity::showTypeList, "基础病例", "皮肤病", "肠胃病");
        deliver(R.id.tv_pet_picture, PetPictureActivity.class, PetPictureActivity::showTypeList, "萌宠图鉴", "猫", "狗");
        TopicTypeActivity topics = (TopicTypeActivity) open(R.id.tv_topic_type, TopicTypeActivity.class);
        firstPage(topics);
        // type is set before the list arrives. With the nameless entry skipped, 养护 ends up at tab
        // 1, and the pager must select that same index, which shows the skipped entry did not
        // shift the selection.
        topics.type = "养护";
        topics.onLoadSuccess(withNamelessFirst("话题", "晒宠", "养护"));
        assertTabs(topics.tl, "晒宠", "养护");
        assertEquals(1, topics.vp.getCurrentItem());
    }

    @Test
    public void leavingACategoryBeforeItsListArrivesIsNoCrash() {
        int[] shortcuts = {R.id.tv_pet_nurse, R.id.tv_pet_pathology, R.id.tv_pet_picture, R.id.tv_topic_type};
        Class<?>[] screens = {PetNurseActivity.class, PetPathologyActivity.class, PetPictureActivity.class, TopicTypeActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            Fragment page = firstPage(open(shortcuts[i], (Class<? extends Activity>) screens[i]));
            // Each first page implements the refresh listener, and the method reference is bound
            // to that page, so the refresh handed over belongs to the screen being left.
            host.leaveBeforeAnswers(((SwipeRefreshLayout.OnRefreshListener) page)::onRefresh);
        }
    }

    @Test
    public void offlineACategoryShowsTheRetryPanelWhichLoadsOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before it is cleared so it can be restored later. With a
        // null active network the nurse screen must show the offline panel, its retry button and
        // the offline message.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        PetNurseActivity nurse = (PetNurseActivity) open(R.id.tv_pet_nurse, PetNurseActivity.class);
        assertEquals(View.VISIBLE, nurse.llNoData.getVisibility());
        assertEquals(View.VISIBLE, nurse.tvNoDataBtn.getVisibility());
        assertEquals(nurse.getString(R.string.load_offline), nurse.tvNoData.getText().toString());

        // The network is restored before the retry is tapped, so the retry's load fills the two
        // nurse tabs and hides the panel.
        shadowOf(cm).setActiveNetworkInfo(online);
        host.run(100);
        AppHost.tap(nurse.tvNoDataBtn);
        assertTrue(host.runUntil(() -> nurse.tl.getTabCount() == 2, 3000));
        assertEquals(View.GONE, nurse.llNoData.getVisibility());
        nurse.finish();
        host.run(100);

        // The same offline-then-retry sequence runs for topics, which here must also bring its
        // pager on screen, not just fill its three tabs.
        shadowOf(cm).setActiveNetworkInfo(null);
        TopicTypeActivity topics = (TopicTypeActivity) open(R.id.tv_topic_type, TopicTypeActivity.class);
        assertEquals(View.VISIBLE, topics.llNoData.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        AppHost.tap(topics.tvNoDataBtn);
        assertTrue(host.runUntil(() -> topics.tl.getTabCount() == 3, 3000));
        assertTrue(AppHost.onScreen(topics.vp));
        assertEquals(View.GONE, topics.llNoData.getVisibility());
    }

    @Test
    public void aPetdictLinkOpensTheWebArticleAndOnlyForAWebAddress() {
        // The link carries a percent-encoded web address and title as query parameters.
        // resolveActivity confirms the petdict scheme is routed to WebArticleActivity without
        // launching anything.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("petdict://web?url=http%3A%2F%2Fwww.sample-site.example%2Fa&title=%E6%8A%A4%E7%90%86"));
        assertEquals(WebArticleActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        WebArticleActivity web = host.launch(WebArticleActivity.class, link.setClass(RuntimeEnvironment.getApplication(), WebArticleActivity.class));
        // The decoded address is loaded and the decoded title is shown, while the right-hand icon
        // stays hidden.
        assertEquals("http://www.sample-site.example/a", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("护理", web.tvTitle.getText().toString());
        assertEquals(View.GONE, web.ivRight.getVisibility());

        // A file address is not a web address, so nothing is loaded and the last loaded URL stays
        // null.
        WebArticleActivity local = host.launch(WebArticleActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("petdict://web?url=file%3A%2F%2F%2Fdata%2Fx"), RuntimeEnvironment.getApplication(), WebArticleActivity.class));
        assertNull(shadowOf(local.webView).getLastLoadedUrl());
    }
}
