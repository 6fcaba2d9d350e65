/*
 * Publishes posts and questions through the pet circle's round menu on MainActivity, with a
 * logged-in user, granted location and a fixed position set up before each test. compose() opens a
 * menu item and waits for ArticleAddActivity to load the user's pets. pickPet and pickImages then
 * act as the user would, and the assertions read back what reached the server's blogs and files
 * maps. Further tests cover the checks that refuse a send, the 500-character cap, a failed image
 * upload, the address flow from permission to place choice, and an account without pets.
 */
package com.zenvero.android.petknow.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;

import app.AppHost;
import app.util.AppUtils;

import com.zenvero.android.petknow.ui.activity.MainActivity;
import com.zenvero.android.petknow.ui.fragment.main.PetCircleFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 8: publishing a post or a question from the pet circle's round menu. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    AppHost host;
    /**
     * Robolectric's application, used to find the latest popup window shown.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        host = new AppHost();
        host.loginAs("13800000002");
        AppHost.allowLocation(true);
        // The fix is given as longitude then latitude, as the longitude assertion in the address
        // test confirms.
        AppHost.fixAt(121.47, 31.23);
    }

    @After
    public void stop() {
        host.stop();
    }

    MainActivity main;

    ArticleAddActivity compose(int menuItem) {
        main = host.launch(MainActivity.class);
        // Page 1 of the pager is the pet circle, whose fragment holds the round menu. Running the
        // looper lets the fragment lay the menu out.
        main.vp.setCurrentItem(1);
        host.run(500);
        PetCircleFragment circle = main.petCircleFragment;
        // The centre view opens the menu. Its children are the items: 0 starts a post and 1 a
        // question, as the title assertions show.
        AppHost.tap(circle.srcMenu.centerView);
        host.run(500);
        AppHost.tap(circle.srcMenu.getChildAt(menuItem));
        assertTrue(host.runUntil(() -> host.current instanceof ArticleAddActivity, 2000));
        ArticleAddActivity add = (ArticleAddActivity) host.current;
        // Either the pet list has loaded with one pet or the add-pet row is showing, depending on
        // the logged-in account.
        assertTrue(host.runUntil(() -> add.petTypeAdapter != null && add.petTypeAdapter.getItemCount() == 1
                || add.llPetAdd.getVisibility() == android.view.View.VISIBLE, 3000));
        host.run(100);
        return add;
    }

    void pickPet(ArticleAddActivity add) {
        AppHost.tap(add.rvPet.findViewHolderForAdapterPosition(0).itemView);
        host.run(100);
    }

    /** Answers the picker with one small picture per colour, as a multiple pick. */
    void pickImages(ArticleAddActivity add, int... colors) throws Exception {
        // Position 0 of the picture list opens the picker. The picker's request is then answered
        // directly with receiveResult, so no real picker runs.
        AppHost.tap(add.rvPic.findViewHolderForAdapterPosition(0).itemView);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int color : colors) {
            // Each colour becomes an 8x8 bitmap written as a PNG temp file. The ClipData is
            // created with the first item and gets the rest added, the shape of a multiple pick.
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("images", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, result);
    }

    @Test
    public void aPostWithTwoImagesUploadsThemAndIsPublishedToTheCircle() throws Exception {
        ArticleAddActivity add = compose(0);
        assertEquals("发帖", add.tvTitle.getText().toString());
        // The topic shows its default only once loaded, so the wait comes before a different one
        // is chosen from the popup.
        assertTrue(host.runUntil(() -> "晒宠".equals(add.tvTopic.getText().toString()), 3000));
        pickPet(add);
        add.etContent.setText("咪咪今天学会了握手");
        // The counter shows the typed length against the 500 limit; the sample text has 9
        // characters.
        assertEquals("9/500", add.tvNum.getText().toString());
        pickImages(add, 0xFFFF0000, 0xFF0000FF);
        // Picked images count as attachments only after their upload. The picture list then has
        // one item more than the attachments.
        assertTrue(host.runUntil(() -> add.attachments.size() == 2, 3000));
        assertEquals(3, add.picAdapter.getItemCount());

        AppHost.tap(add.tvTopic);
        host.run(300);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        AppHost.clickText(popup.getContentView(), "养护");
        assertEquals("养护", add.topic);
        host.run(100);

        AppHost.clickText(add.getWindow().getDecorView(), "发布");
        assertTrue(host.runUntil(add::isFinishing, 3000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The server stores the post with its summary, type, tag, pet and attachment keys. The
        // first key must also be in files, which shows it was uploaded earlier.
        Map<String, Object> post = host.server.blogs.values().stream()
                .filter(b -> "咪咪今天学会了握手".equals(b.get("summary"))).findFirst().get();
        assertEquals("帖子", post.get("type"));
        assertEquals("养护", post.get("tag"));
        assertEquals(add.petId, post.get("pet"));
        List<?> keys = (List<?>) post.get("attachment");
        assertEquals(2, keys.size());
        assertTrue(host.server.files.containsKey(String.valueOf(keys.get(0))));

        // The circle page's first inner page holds a list fragment. Refreshing it must bring the
        // new post to the top.
        host.run(300);
        com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment recommended =
                (com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment) ((androidx.fragment.app.FragmentPagerAdapter)
                        ((com.zenvero.android.petknow.ui.fragment.circle.PetGoodCircleFragment) ((androidx.fragment.app.FragmentPagerAdapter)
                                main.petCircleFragment.vp.getAdapter()).getItem(0)).vp.getAdapter()).getItem(0);
        recommended.onRefresh();
        assertTrue(host.runUntil(() -> "咪咪今天学会了握手".equals(recommended.blogs.get(0).getSummary()), 3000));
    }

    @Test
    public void aQuestionNeedsAPetAndTextButNoTopicAndIsSentAsAQuestion() {
        ArticleAddActivity add = compose(1);
        assertEquals("问题", add.tvTitle.getText().toString());
        assertEquals(android.view.View.GONE, add.tvTopic.getVisibility());
        int before = host.server.blogs.size();
        // Sending without a pet is refused with a toast before the text is checked.
        AppHost.tap(add.tvRight);
        assertEquals("请选择自己的宠物", ShadowToast.getTextOfLatestToast());
        host.run(100);
        pickPet(add);
        // Text of spaces only counts as empty, and with no pictures the send is refused again.
        add.etContent.setText("   ");
        AppHost.tap(add.tvRight);
        assertEquals("内容和图片不能为空", ShadowToast.getTextOfLatestToast());
        host.run(200);
        // Neither refused send added a blog on the server.
        assertEquals(before, host.server.blogs.size());

        // over the 500 cap, whether pasted or set in code, the text is cut and the cursor stays at its end
        String longText = new String(new char[600]).replace('\0', '毛');
        add.etContent.getText().insert(add.etContent.getSelectionStart(), longText);
        assertEquals(500, add.etContent.length());
        assertEquals(500, add.etContent.getSelectionStart());
        add.etContent.setText(longText);
        assertEquals(500, add.etContent.length());

        add.etContent.setText("猫咪掉毛怎么办？");
        AppHost.tap(add.tvRight);
        assertTrue(host.runUntil(() -> host.server.blogs.size() == before + 1, 3000));
        Map<String, Object> question = host.server.blogs.values().stream()
                .filter(b -> "猫咪掉毛怎么办？".equals(b.get("summary"))).findFirst().get();
        // A question is stored with type and tag both set to the same value, since it has no
        // topic.
        assertEquals("问答", question.get("type"));
        assertEquals("问答", question.get("tag"));
    }

    @Test
    public void aFailedUploadKeepsNoImagesSoAnEmptyPostIsNotSent() throws Exception {
        ArticleAddActivity add = compose(0);
        pickPet(add);
        // An invalid token makes the image upload fail once the pick is answered.
        AppUtils.putPreference("sp_token_qiniu", "not-a-token");
        int before = host.server.blogs.size();
        pickImages(add, 0xFF00FF00);
        assertTrue(host.runUntil(() -> "图片处理失败".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // After the failure no attachment is kept and nothing reached the server. With no text
        // entered either, the send is refused.
        assertTrue(add.attachments.isEmpty());
        assertTrue(host.server.files.isEmpty());
        host.run(100);
        AppHost.tap(add.tvRight);
        assertEquals("内容和图片不能为空", ShadowToast.getTextOfLatestToast());
        host.run(200);
        assertEquals(before, host.server.blogs.size());
    }

    @Test
    public void theAddressAsksForThePermissionThenTheLocationServiceThenOffersThePlace() {
        // With location permission denied, tapping the address opens the permission request
        // fragment.
        AppHost.allowLocation(false);
        ArticleAddActivity add = compose(0);
        AppHost.tap(add.tvAddress);
        host.run(200);
        assertTrue(add.getFragmentManager().findFragmentByTag("permission-request") != null);

        AppHost.allowLocation(true);
        // With permission granted but location turned off, a dialog asks to turn it on. It is
        // dismissed so the test can go on.
        AppHost.locationOff();
        AppHost.tap(add.tvAddress);
        host.run(200);
        assertTrue(AppHost.visibleTexts(AppHost.dialog().getWindow().getDecorView()).contains("定位服务未开启，是否去开启？"));
        AppHost.dialog().dismiss();

        // With a fix in place the tap fetches the location and shows the address popup.
        AppHost.fixAt(121.47, 31.23);
        AppHost.tap(add.tvAddress);
        assertTrue(host.runUntil(() -> shadowOf(app).getLatestPopupWindow() instanceof com.zenvero.android.petknow.ui.widget.SelectAddressPopWindow, 3000));
        assertEquals(121.47, add.longitude, 1e-9);
        PopupWindow places = shadowOf(app).getLatestPopupWindow();
        // This view chooses the option at index 1 of addressOptions, which both selectedAddress
        // and the address text then hold.
        AppHost.tap(places.getContentView().findViewById(com.zenvero.android.petknow.R.id.id_7f090183));
        assertEquals(add.addressOptions.get(1), add.selectedAddress);
        assertEquals(add.addressOptions.get(1), add.tvAddress.getText().toString());
        host.run(100);
        AppHost.tap(add.tvAddress);
        assertTrue(host.runUntil(places::isShowing, 3000));
        // The no-address entry clears selectedAddress to null, while the text shows that entry.
        AppHost.clickText(places.getContentView(), "不显示地址");
        assertEquals(null, add.selectedAddress);
        assertEquals("不显示地址", add.tvAddress.getText().toString());
    }

    @Test
    public void withoutPetsThePromptOpensPetAdding() {
        // Logging in again as the account without pets makes compose find the add-pet prompt, with
        // the pet list hidden.
        host.loginAs("13800000001");
        ArticleAddActivity add = compose(0);
        assertEquals(android.view.View.GONE, add.llPetList.getVisibility());
        AppHost.clickText(add.getWindow().getDecorView(), "添加宠物");
        assertTrue(host.runUntil(() -> host.current instanceof com.zenvero.android.petknow.ui.activity.my.PetInfoAddActivity, 2000));
    }
}
