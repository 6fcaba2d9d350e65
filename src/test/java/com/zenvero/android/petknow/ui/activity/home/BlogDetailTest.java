package com.zenvero.android.petknow.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.AppHost;
import app.ui.popup.CommentPopup;

import com.zenvero.android.petknow.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a post's detail and an article's detail, with comments, likes, follows and sharing. */
@RunWith(RobolectricTestRunner.class)
public class BlogDetailTest {

    AppHost host;
    String me;

    @Before
    public void start() throws Exception {
        host = new AppHost();
        me = host.loginAs("13800000001");
    }

    @After
    public void stop() {
        host.stop();
    }

    String blogOfType(String type) {
        for (Map<String, Object> blog : host.server.blogs.values()) {
            if (type.equals(blog.get("type"))) {
                return (String) blog.get("_id");
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void aPostShowsItsCommentsAndTakesACommentALikeAFollowAndAReply() {
        String id = blogOfType("帖子");
        BlogDetailActivity detail = host.launch(BlogDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("id", id));
        assertTrue(host.runUntil(() -> detail.blog != null, 3000));
        assertEquals("猫咪爱好者", detail.tvName.getText().toString());
        assertTrue(host.runUntil(() -> (int) host.server.blogs.get(id).get("read_count") == 1, 2000));

        detail.findViewById(R.id.rl_reply).performClick();
        host.run(100);
        detail.etContent.setText("好可爱");
        assertTrue(detail.tvSubmit.isEnabled());
        detail.tvSubmit.performClick();
        assertTrue(host.runUntil(() -> detail.comments.size() == 1, 3000));
        assertEquals("好可爱", detail.comments.get(0).getContent());

        host.run(100);
        detail.tvGoodNum.performClick();
        assertTrue(host.runUntil(() -> "1".equals(detail.tvGoodNum.getText().toString()), 3000));
        host.run(100);
        detail.tvFollow.performClick();
        String author = (String) host.server.blogs.get(id).get("create_by");
        assertTrue(host.runUntil(() -> host.server.follows.contains(me + "/" + author), 3000));

        host.run(100);
        String comment = detail.comments.get(0).get_id();
        detail.rv.scrollToPosition(1);
        host.run(100);
        detail.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.run(100);
        detail.etContent.setText("一楼回复");
        detail.tvSubmit.performClick();
        assertTrue(host.runUntil(() -> host.server.comments.values().stream().anyMatch(m -> comment.equals(m.get("parent"))), 3000));
    }

    @Test
    public void allRepliesOpenInTheCommentPopupWhichTakesAReply() {
        String id = blogOfType("帖子");
        BlogDetailActivity detail = host.launch(BlogDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity.class).putExtra("id", id));
        host.runUntil(() -> detail.blog != null, 3000);
        detail.findViewById(R.id.rl_reply).performClick();
        host.run(100);
        detail.etContent.setText("楼主");
        detail.tvSubmit.performClick();
        host.runUntil(() -> detail.comments.size() == 1, 3000);
        String parent = detail.comments.get(0).get_id();
        for (String reply : new String[]{"一", "二", "三"}) {
            host.run(100);
            detail.replyParentId = parent;
            detail.etContent.setText(reply);
            detail.tvSubmit.performClick();
        }
        assertTrue(host.runUntil(() -> "3".equals(detail.comments.get(0).getCmt_count()), 3000));
        detail.rv.scrollToPosition(1);
        host.run(100);
        AppHost.clickText(detail.rv.findViewHolderForAdapterPosition(1).itemView, "查看全部3条评论>");
        CommentPopup popup = (CommentPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(host.runUntil(() -> popup.comments.size() == 3, 3000));
        popup.inputEdit.setText("四");
        popup.sendButton.performClick();
        assertTrue(host.runUntil(() -> popup.comments.size() == 4, 3000));
    }

    @Test
    public void anArticleShowsAndItsShareReachesTheShareSheet() {
        String id = blogOfType("文章");
        BlogWebDetailActivity detail = host.launch(BlogWebDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlogWebDetailActivity.class).putExtra("id", id));
        assertTrue(host.runUntil(() -> detail.blogResponse != null && detail.comments.size() == 1, 3000));
        host.run(100);
        detail.findViewById(R.id.iv_share).performClick();
        host.run(200);
        AppHost.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "微信");
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains(id));
    }
}
