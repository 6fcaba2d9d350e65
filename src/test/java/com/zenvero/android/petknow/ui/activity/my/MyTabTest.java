/*
 * Checks the My tab and the settings screen for a logged-in user. start logs in and opens the My
 * tab, waiting for the profile name. The first test adds two posts to the host's server under the
 * stored user id, opens My posts, and checks row layout and the like button before submitting the
 * application form. The settings test fills the cache and then works through each settings row in
 * turn. row scrolls a post into view for its holder, and assertOnScreen requires views to be
 * visible on screen.
 */
package com.zenvero.android.petknow.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.AppHost;
import app.util.AppUtils;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.activity.WebActivity;
import com.zenvero.android.petknow.ui.adapter.MyAddAdapter;
import com.zenvero.android.petknow.ui.fragment.main.MyFragment;
import com.zenvero.android.petknow.ui.fragment.my.MyAddFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 13: the My tab with its entries, and the settings screen, tapped where a user sees them. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    AppHost host;
    MyFragment my;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        host.loginAs("13800000002");
        my = host.openMy("猫咪爱好者");
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void theTabShowsTheProfileAndItsEntriesOpenTheirScreens() {
        assertEquals("猫咪爱好者", my.tvName.getText().toString());
        assertEquals("咪咪", my.pets.get(0).getName());

        String uid = (String) AppUtils.getPreference("sp_user_id", "");
        // These two posts, plus one the server already holds for this user, make the three that My
        // posts must list.
        host.server.newBlog(uid, "帖子", "三张图", "晒宠", Arrays.asList("a", "b", "c"));
        host.server.newBlog(uid, "帖子", "五张图", "晒宠", Arrays.asList("a", "b", "c", "d", "e"));
        AppHost.clickText(my.getView(), "我的发布");
        assertTrue(host.runUntil(() -> host.current instanceof MyAddActivity, 2000));
        MyAddFragment posts = (MyAddFragment) ((MyAddActivity) host.current).getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(host.runUntil(() -> posts.blogs.size() == 3, 3000));
        // three pictures: one large and two stacked beside it
        MyAddAdapter.ViewHolder three = row(posts, "三张图");
        assertOnScreen(three.ivThreeOne, three.ivThreeTwo, three.ivThreeThree);
        // The edge comparisons fix the layout: the second picture starts right of the first, and
        // the third starts below the second.
        assertTrue(three.ivThreeTwo.getLeft() >= three.ivThreeOne.getRight());
        assertTrue(three.ivThreeThree.getTop() >= three.ivThreeTwo.getBottom());
        MyAddAdapter.ViewHolder five = row(posts, "五张图");
        assertOnScreen(five.ivFourOne, five.ivFourFour, five.tvPicNum);
        // Five pictures fill the four slots, and the one left over (5 - 4) is shown as 1+.
        assertEquals("1+", five.tvPicNum.getText().toString());
        // liked from an empty count, which the row shows as none
        posts.blogs.stream().filter(b -> "五张图".equals(b.getSummary())).findFirst().get().setLike_count("");
        AppHost.tap(five.tvGood);
        assertTrue(host.runUntil(() -> "1".equals(five.tvGood.getText().toString()), 3000));

        AppHost.clickText(my.getView(), "申请达人");
        assertTrue(host.runUntil(() -> host.current instanceof MediaAddActivity, 2000));
        MediaAddActivity media = (MediaAddActivity) host.current;
        media.etName.setText("王医生");
        AppHost.tap(media.tvSubmit);
        // The form is submitted with only the name filled, and it must close with the success
        // toast.
        assertTrue(host.runUntil(media::isFinishing, 3000));
        assertEquals("数据提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingMyPostsBeforeTheyArriveIsNoCrash() {
        host.leaveBeforeAnswers(MyAddActivity.class, new Intent());
    }

    /** The row of the post with this text, scrolled into view. */
    MyAddAdapter.ViewHolder row(MyAddFragment posts, String summary) {
        int index = 0;
        // This is a linear search that runs past the end, and throws, if no post has this summary.
        while (!summary.equals(posts.blogs.get(index).getSummary())) {
            index++;
        }
        posts.rv.scrollToPosition(index);
        // Scrolling and then running the looper binds the row. findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        host.run(100);
        return (MyAddAdapter.ViewHolder) posts.rv.findViewHolderForAdapterPosition(index);
    }

    static void assertOnScreen(View... views) {
        for (View v : views) {
            // The view itself is the failure message, so a failure names which view was off
            // screen.
            assertTrue(v + " on screen", AppHost.onScreen(v));
        }
    }

    @Test
    public void settingsRowsOpenTheirPagesClearTheCacheAndLogOut() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(my.getContext().getCacheDir(), "img.bin"))) {
            // 3 × 1024 = 3072 bytes is 3.00 KB. The pattern allows any two decimals, so other
            // cache files can raise the size above that.
            out.write(new byte[3 * 1024]);
        }
        AppHost.tap(my.getView().findViewById(R.id.iv_my_setting));
        assertTrue(host.runUntil(() -> host.current instanceof SettingActivity, 2000));
        SettingActivity settings = (SettingActivity) host.current;
        View screen = settings.getWindow().getDecorView();
        assertTrue(settings.tvClear.getText().toString().matches("3\\.\\d\\dKB"));

        String[][] pages = {{"隐私政策", "http://pages.example/embed/privacy"}, {"用户协议", "http://pages.example/embed/agreement"}};
        for (String[] page : pages) {
            AppHost.clickText(screen, page[0]);
            // getNextStartedActivity takes each started intent in order, so the intent from every
            // row is checked without opening the web page.
            Intent web = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(page[0], web.getStringExtra("title"));
            assertEquals(page[1], web.getStringExtra("url"));
        }
        AppHost.clickText(screen, "关于我们");
        assertEquals(AboutAsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        host.run(100);
        AppHost.clickText(screen, "当前版本");
        assertTrue(host.runUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 3000));

        AppHost.clickText(screen, "清除缓存");
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_confirm));
        // Right after the confirm tap, with no looper run, the size label must read 0K.
        assertEquals("0K", settings.tvClear.getText().toString());
        host.run(100);

        AppHost.clickText(screen, "退出登录");
        AppHost.tap(AppHost.dialog().findViewById(R.id.btn_confirm));
        // Logging out clears the login state and the token. The My tab must then return to the
        // login prompt and hide the person info.
        assertFalse(AppUtils.isLoggedIn());
        assertEquals("", AppUtils.getPreference("sp_token", ""));
        assertTrue(host.runUntil(() -> "请先登录哦".equals(my.tvName.getText().toString()), 2000));
        assertEquals(View.GONE, my.llPersonInfo.getVisibility());
        host.run(100);
        // The settings screen stays open after logout, and its own back text must close it.
        AppHost.clickText(screen, "返回");
        assertTrue(settings.isFinishing());
    }
}
