/*
 * Tests search starting from the home search bar. openSearch taps the bar and waits for the input
 * screen. search types a word and fires the keyboard's search action. blogsOf and usersOf take the
 * result pager's two fixed pages. Each test gets a fresh host and home screen, and the host is
 * stopped afterwards. The tests cover hot words, typed words, following through the host's server,
 * stored history and the refusal of an empty word.
 */
package com.zenvero.android.petknow.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.AppHost;
import app.util.AppUtils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.adapter.TalentAdapter;
import com.zenvero.android.petknow.ui.fragment.home.PetSearchListFragment;
import com.zenvero.android.petknow.ui.fragment.home.UserSearchListFragment;
import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: search, from the home search bar. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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

    SearchInfoActivity openSearch() {
        AppHost.tap(home.getView().findViewById(R.id.ll_search));
        assertTrue(host.runUntil(() -> host.current instanceof SearchInfoActivity, 2000));
        // The extra run lets the newly opened screen settle before callers read its hot words or
        // history.
        host.run(100);
        return (SearchInfoActivity) host.current;
    }

    SearchResultActivity search(SearchInfoActivity info, String word) {
        info.et.setText(word);
        // Calling onEditorAction with IME_ACTION_SEARCH takes the same path as the keyboard's
        // search key, so the word is submitted without any button.
        info.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(host.runUntil(() -> host.current instanceof SearchResultActivity, 2000));
        host.run(100);
        return (SearchResultActivity) host.current;
    }

    PetSearchListFragment blogsOf(SearchResultActivity result) {
        // Page order is fixed: index 0 holds articles and index 1 holds users, matching the two
        // tabs that are asserted.
        return (PetSearchListFragment) ((FragmentPagerAdapter) result.vp.getAdapter()).getItem(0);
    }

    UserSearchListFragment usersOf(SearchResultActivity result) {
        return (UserSearchListFragment) ((FragmentPagerAdapter) result.vp.getAdapter()).getItem(1);
    }

    @Test
    public void leavingTheResultsBeforeTheyArriveIsNoCrash() {
        // The result screen is launched directly with the word extra, the same extra a hot-word
        // tap sets, and left before its answers arrive.
        host.leaveBeforeAnswers(SearchResultActivity.class, new android.content.Intent().putExtra("word", "猫"));
    }

    @Test
    public void hotWordsAndTypedWordsShowArticlesAndUsersWhoseFollowButtonFollowsAndUnfollows() {
        // me is the logged-in user's id. Follows on the server are keyed as follower/followed, for
        // example me + "/" + other.
        String me = host.loginAs("13800000001");
        SearchInfoActivity info = openSearch();
        // All three hot words must be laid out before one of them can be clicked by its text.
        assertTrue(host.runUntil(() -> info.flHot.getChildCount() == 3, 3000));
        AppHost.clickText(info.getWindow().getDecorView(), "猫咪");
        assertTrue(host.runUntil(() -> host.current instanceof SearchResultActivity, 2000));
        assertEquals("猫咪", host.current.getIntent().getStringExtra("word"));
        host.run(100);

        // Searching again through info works because the first result screen left the input screen
        // open underneath.
        SearchResultActivity result = search(info, "猫");
        assertEquals(2, result.tl.getTabCount());
        PetSearchListFragment blogs = blogsOf(result);
        UserSearchListFragment users = usersOf(result);
        assertTrue(host.runUntil(() -> blogs.blogs.size() == 1 && users.talents.size() == 1, 3000));
        assertTrue(blogs.blogs.get(0).getSummary().contains("猫"));
        String other = users.talents.get(0).getId();

        result.vp.setCurrentItem(1);
        host.run(100);
        RecyclerView rv = users.rv;
        // The adapter puts headerCount rows ahead of the users, so the first user sits at that
        // position, not at 0.
        TalentAdapter.ViewHolder row = (TalentAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(users.adapter.headerCount);
        AppHost.tap(row.tvFollow);
        assertTrue(host.runUntil(() -> host.server.follows.contains(me + "/" + other), 3000));
        host.run(100);
        // The holder is fetched again after the server recorded the follow, so the check reads the
        // row as it is now bound. Its second tap must remove the follow.
        TalentAdapter.ViewHolder again = (TalentAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(users.adapter.headerCount);
        assertEquals("已关注", again.tvFollow.getText().toString());
        AppHost.tap(again.tvFollow);
        assertTrue(host.runUntil(() -> !host.server.follows.contains(me + "/" + other), 3000));
    }

    @Test
    public void historyKeepsEverySearchNewestFirstUpToTwentyAcrossARestartAndClears() {
        SearchInfoActivity info = openSearch();
        assertEquals(View.GONE, info.rlLocal.getVisibility());
        for (int i = 0; i < 3; i++) {
            search(info, "词" + i).finish();
            host.run(100);
        }
        // History is stored as one preference string, newest first, joined by ※. After 词0, 词1 and
        // 词2 it reads 词2※词1※词0.
        assertEquals("词2※词1※词0", AppUtils.getPreference("local_search", ""));
        // Searches 词3 to 词21 bring the total to 22. Only the newest 20 are kept, so 词21 is first,
        // 词2 is last, and 词1 and 词0 are dropped. They are read from a reopened screen, which shows
        // the list survives closing the screen.
        for (int i = 3; i < 22; i++) {
            search(info, "词" + i).finish();
            host.run(100);
        }
        AppHost.clickText(info.getWindow().getDecorView(), "取消");
        assertTrue(info.isFinishing());
        host.run(100);
        SearchInfoActivity restarted = openSearch();
        assertTrue(AppHost.onScreen(restarted.rlLocal));
        assertEquals(20, restarted.flLocal.getChildCount());
        assertEquals("词21", restarted.historyList.get(0));
        assertEquals("词2", restarted.historyList.get(19));

        AppHost.clickText(restarted.getWindow().getDecorView(), "清除");
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_confirm));
        // This is checked right after the confirm tap, without running the looper, so the chips
        // must be removed within the click.
        assertEquals(0, restarted.flLocal.getChildCount());
        search(restarted, "新词").finish();
        host.run(100);
        restarted.finish();
        host.run(100);
        // Only the new word comes back after reopening, so clearing emptied the stored string, not
        // just the view.
        assertEquals(java.util.Arrays.asList("新词"), openSearch().historyList);
    }

    @Test
    public void anEmptyWordIsRefusedWithItsMessage() {
        SearchInfoActivity info = openSearch();
        // Whitespace alone counts as empty: a toast is shown and no result screen opens.
        info.et.setText("   ");
        info.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.run(100);
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current instanceof SearchInfoActivity);
    }
}
