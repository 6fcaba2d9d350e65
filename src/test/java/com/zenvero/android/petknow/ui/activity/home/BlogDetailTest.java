/*
 * Opens posts and articles from the home feed through AppHost and checks their detail screens
 * against the server's blogs, comments and follows maps. openFromFeed finds the first feed row of
 * a type, adds the adapter's header count to get its list position, scrolls there and taps it. The
 * tests post comments and replies through the input, page through comments, use the replies popup,
 * like, follow and share. A last test taps every control before any detail has loaded.
 */
package com.zenvero.android.petknow.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.AppHost;
import app.ui.popup.CommentPopup;

import com.zenvero.android.petknow.R;
import com.zenvero.android.petknow.ui.adapter.BlogCommentAdapter;
import com.zenvero.android.petknow.ui.fragment.main.HomeFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a post's detail and an article's detail, opened from the home feed, with comments, likes, follows and sharing. */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailTest {

    AppHost host;
    String me;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        // loginAs returns the user's id, which is later matched in the follows entries as
        // id/author.
        me = host.loginAs("13800000001");
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Opens the home feed's first row of this type, as a user taps it. */
    <T> T openFromFeed(String type, Class<T> screen) {
        HomeFragment home = host.openHome();
        int index = 0;
        // The loop walks until it meets a row of the type. A feed without one runs past its end
        // and throws.
        while (!type.equals(home.blogs.get(index).getType())) {
            index++;
        }
        // The list puts headerCount header rows before the blogs, so with one header the blog at
        // index 2 sits at position 3.
        int position = index + home.homeInfoAdapter.headerCount;
        // Scrolling first makes sure the row's view holder exists when it is looked up.
        home.rv.scrollToPosition(position);
        host.run(100);
        AppHost.tap(home.rv.findViewHolderForAdapterPosition(position).itemView);
        assertTrue(host.runUntil(() -> screen.isInstance(host.current), 2000));
        return screen.cast(host.current);
    }

    @Test
    public void aPostShowsItsCommentsAndTakesACommentALikeAFollowAndAReply() {
        BlogDetailActivity detail = openFromFeed("帖子", BlogDetailActivity.class);
        String id = detail.blogId;
        View screen = detail.getWindow().getDecorView();
        assertTrue(host.runUntil(() -> detail.blog != null, 3000));
        assertEquals("猫咪爱好者", detail.tvName.getText().toString());
        // Opening the detail raises the server's read count for this blog to 1.
        assertTrue(host.runUntil(() -> (int) host.server.blogs.get(id).get("read_count") == 1, 2000));

        // Tapping the hint opens the input, and the send button is enabled once there is text.
        AppHost.clickText(screen, "说点什么…");
        detail.etContent.setText("好可爱");
        assertTrue(detail.tvSubmit.isEnabled());
        AppHost.clickText(screen, "发送");
        assertTrue(host.runUntil(() -> detail.comments.size() == 1, 3000));
        assertEquals("好可爱", detail.comments.get(0).getContent());

        AppHost.tap(detail.tvGoodNum);
        assertTrue(host.runUntil(() -> "1".equals(detail.tvGoodNum.getText().toString()), 3000));
        AppHost.clickText(screen, "关注");
        String author = (String) host.server.blogs.get(id).get("create_by");
        assertTrue(host.runUntil(() -> host.server.follows.contains(me + "/" + author), 3000));

        String comment = detail.comments.get(0).get_id();
        // Tapping the comment's text makes it the target, so the next send is stored as a reply
        // with that comment as parent.
        AppHost.clickText(screen, "好可爱");
        detail.etContent.setText("一楼回复");
        AppHost.clickText(screen, "发送");
        assertTrue(host.runUntil(() -> host.server.comments.values().stream().anyMatch(m -> comment.equals(m.get("parent"))), 3000));
        AppHost.tap(detail.findViewById(R.id.iv_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void laterCommentPagesComeWhenTheListIsScrolledToItsEnd() {
        String id = blogOfType("帖子");
        // 22 comments against pages of 20: the first load holds 20, a drag to the end loads page 2
        // with the other 2, and a further drag only shows the no-more footer.
        for (int i = 0; i < 22; i++) {
            host.server.newComment(me, id, "", "第" + i + "条");
        }
        BlogDetailActivity detail = openFromFeed("帖子", BlogDetailActivity.class);
        assertTrue(host.runUntil(() -> detail.comments.size() == 20, 3000));
        host.dragToEnd(detail.rv);
        assertTrue(host.runUntil(() -> detail.comments.size() == 22, 3000));
        assertEquals(2, detail.page);
        host.dragToEnd(detail.rv);
        assertTrue(AppHost.onScreen(detail.noMoreView));
        assertEquals(22, detail.comments.size());
    }

    @Test
    public void allRepliesOpenInTheCommentPopupWhichTakesAReply() {
        BlogDetailActivity detail = openFromFeed("帖子", BlogDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        host.runUntil(() -> detail.blog != null, 3000);
        AppHost.clickText(screen, "说点什么…");
        detail.etContent.setText("楼主");
        AppHost.clickText(screen, "发送");
        host.runUntil(() -> detail.comments.size() == 1, 3000);
        // Three replies go to the first comment. Each tap on its text targets it again, and 300 ms
        // lets each send complete.
        for (String reply : new String[]{"一", "二", "三"}) {
            AppHost.clickText(screen, "楼主");
            detail.etContent.setText(reply);
            AppHost.clickText(screen, "发送");
            host.run(300);
        }
        assertTrue(host.runUntil(() -> "3".equals(detail.comments.get(0).getCmt_count()), 3000));
        // Scrolling here makes sure the row with the all-replies link is laid out before its text
        // is clicked.
        detail.rv.scrollToPosition(2);
        AppHost.clickText(screen, "查看全部3条评论>");
        CommentPopup popup = (CommentPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View panel = popup.getContentView();
        assertTrue(host.runUntil(() -> popup.comments.size() == 3, 3000));
        AppHost.clickText(panel, "回复评论…");
        popup.inputEdit.setText("四");
        AppHost.clickText(panel, "发送");
        assertTrue(host.runUntil(() -> popup.comments.size() == 4, 3000));
        AppHost.tap(panel.findViewById(R.id.imv_close));
        assertTrue(host.runUntil(() -> !popup.isShowing(), 2000));

        // the row bound again for a comment without replies shows none of the earlier ones
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The comment is copied through Gson without its children field, so the row is bound for a
        // comment with no replies.
        com.google.gson.JsonObject bare = gson.toJsonTree(detail.comments.get(0)).getAsJsonObject();
        bare.remove("children");
        detail.comments.set(0, gson.fromJson(bare, com.zenvero.android.petknow.bean.response.BlogCommentResponse.class));
        int row = detail.commentAdapter.headerCount;
        // Passing a payload rebinds the existing view holder in place instead of creating a new
        // one.
        detail.commentAdapter.notifyItemChanged(row, "rebound in place");
        host.run(100);
        assertEquals(0, ((BlogCommentAdapter.ViewHolder) detail.rv.findViewHolderForAdapterPosition(row)).rv.getChildCount());
    }

    @Test
    public void anArticleTakesAReplyThenACommentOfItsOwnAndItsShareReachesTheShareSheet() {
        BlogWebDetailActivity detail = openFromFeed("文章", BlogWebDetailActivity.class);
        String id = detail.blogId;
        View screen = detail.getWindow().getDecorView();
        // The article comes with one comment from the server, and both must be loaded before
        // replying.
        assertTrue(host.runUntil(() -> detail.blogResponse != null && detail.comments.size() == 1, 3000));
        host.run(100);
        String first = detail.comments.get(0).get_id();
        AppHost.clickText(screen, "写得很好，收藏了");
        detail.etContent.setText("同意");
        AppHost.clickText(screen, "发送");
        assertTrue(host.runUntil(() -> host.server.comments.values().stream().anyMatch(m -> first.equals(m.get("parent"))), 3000));
        AppHost.clickText(screen, "说点什么…");
        detail.etContent.setText("收藏了");
        AppHost.clickText(screen, "发送");
        assertTrue(host.runUntil(() -> host.server.comments.values().stream().anyMatch(m -> "收藏了".equals(m.get("content"))), 3000));
        // A comment of its own is stored with an empty parent, unlike the reply sent above.
        assertTrue(host.server.comments.values().stream().anyMatch(m -> "收藏了".equals(m.get("content")) && "".equals(m.get("parent"))));

        host.run(100);
        AppHost.tap(detail.findViewById(R.id.iv_share));
        host.run(200);
        // The share sheet is a popup. Choosing an entry starts a chooser whose inner intent's text
        // contains the blog id.
        AppHost.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信");
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(id));
    }

    @Test
    public void beforeItsDetailArrivesADetailScreenTakesTapsWithoutClosingAndAnArticleLoadsOverHttps() {
        // With the id missing, every tap below comes while no detail has been loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("id", "missing");
        BlogDetailActivity post = host.launch(BlogDetailActivity.class, intent);
        host.run(300);
        for (int id : new int[]{R.id.iv_share, R.id.tv_good_num, R.id.rl_user_info}) {
            AppHost.tap(post.findViewById(id));
        }
        assertTrue(!post.isFinishing() && host.current == post);

        // The same intent is pointed at BlogWebDetailActivity, and the web view's URL is checked
        // right after launch, before the looper runs.
        BlogWebDetailActivity article = host.launch(BlogWebDetailActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), BlogWebDetailActivity.class));
        assertTrue(shadowOf(article.webView).getLastLoadedUrl().startsWith("https://"));
        host.run(300);
        for (View v : new View[]{article.ivRight, article.tvGoodNum, article.headerFollow, article.likeButton, article.userLayout}) {
            AppHost.tap(v);
        }
        assertTrue(!article.isFinishing() && host.current == article);
    }

    /**
     * Returns the _id of the first server blog of the type in the map's iteration order. If there
     * is none, it throws an AssertionError naming the type.
     */
    String blogOfType(String type) {
        for (Map<String, Object> blog : host.server.blogs.values()) {
            if (type.equals(blog.get("type"))) {
                return (String) blog.get("_id");
            }
        }
        throw new AssertionError(type);
    }
}
