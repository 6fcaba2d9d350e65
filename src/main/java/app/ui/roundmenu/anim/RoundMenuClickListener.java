/*
 * Handles a tap on a round-menu item by reaching the host fragment through the menu's item
 * listener. It resets the fragment's add icon, fades out a layer, and opens the article editor or
 * the login screen. It then animates every item except the last child away and toggles the menu
 * state. The cast requires that listener to be a PetCircleMenuListener; any other type throws
 * ClassCastException.
 */
package app.ui.roundmenu.anim;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import app.ui.fragment.listener.PetCircleMenuListener;
import app.util.AppUtils;

import com.zenvero.android.petknow.ui.activity.circle.ArticleAddActivity;
import com.zenvero.android.petknow.ui.activity.my.LoginActivity;
import com.zenvero.android.petknow.ui.widget.roundmenu.SrcMenu;

public class RoundMenuClickListener implements View.OnClickListener
{
  public final SrcMenu menu;
  
  /**
   * One-based item number: 1 and 2 start the editor with type 1 or 2, and the loop below matches
   * child index position - 1.
   */
  public final int position;
  public final View view;
  
  public RoundMenuClickListener(SrcMenu menu, View view, int position) {
    this.menu = menu;
    this.view = view;
    this.position = position;
  }
  
  public void onClick(View v){
    if (this.menu.onMenuItemClickListener != null) {
      Intent intent;
      PetCircleMenuListener petCircleMenuListener = (PetCircleMenuListener) this.menu.onMenuItemClickListener;

      // Sets the fragment's add button image from a raw resource id before the menu collapses.
      petCircleMenuListener.fragment.ivAdd.setImageResource(2131623938);

      petCircleMenuListener.fragment.hideWithFade(petCircleMenuListener.fragment.frl);

      // Without a login, the login screen opens instead and no type extra is passed; any position
      // other than 1 or 2 starts nothing and only animates.
      if(position == 1) {
        if(AppUtils.isLoggedIn()) {
          intent = new Intent(petCircleMenuListener.fragment.context, ArticleAddActivity.class);
          intent.putExtra("type", 1);
          petCircleMenuListener.fragment.startActivity(intent);
        }else{
          intent = new Intent(petCircleMenuListener.fragment.context, LoginActivity.class);
          petCircleMenuListener.fragment.startActivity(intent);
        }
      }
      if(position == 2) {
        if(AppUtils.isLoggedIn()) {
          intent = new Intent(petCircleMenuListener.fragment.context, ArticleAddActivity.class);
          intent.putExtra("type", 2);
          petCircleMenuListener.fragment.startActivity(intent);
        }else{
          intent = new Intent(petCircleMenuListener.fragment.context, LoginActivity.class);
          petCircleMenuListener.fragment.startActivity(intent);
        }
      }

      // The clicked item grows and fades, the others shrink and fade
      for (int item = 0, c = this.menu.getChildCount() - 1; item < c; item++) {
        // c is getChildCount() - 1, so the last child is never animated or disabled; with 4
        // children only indices 0 to 2 take part.
        View view = this.menu.getChildAt(item);
        // Maps the one-based position to a child index, so position 2 picks child 1 to grow
        // fourfold while the rest shrink to nothing.
        if (item == position - 1) {
          ScaleAnimation s_anim = new ScaleAnimation(1.0F, 4.0F, 1.0F, 4.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
          AlphaAnimation a_anim = new AlphaAnimation(1.0F, 0.0F);
          AnimationSet setAnim = new AnimationSet(true);
          setAnim.addAnimation(s_anim);
          setAnim.addAnimation(a_anim);
          setAnim.setDuration(200L);
          // Fill-after keeps each item scaled and transparent once the 200 ms ends, instead of
          // snapping back.
          setAnim.setFillAfter(true);
          view.startAnimation(setAnim);
        } else {
          ScaleAnimation s_anim = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
          AlphaAnimation a_anim = new AlphaAnimation(1.0F, 0.0F);
          AnimationSet setAnim = new AnimationSet(true);
          setAnim.addAnimation(s_anim);
          setAnim.addAnimation(a_anim);
          setAnim.setDuration(200L);
          setAnim.setFillAfter(true);
          view.startAnimation(setAnim);
        }
        // View animations do not move the real hit area, so the hidden items must be made
        // unclickable or they would still take taps.
        view.setClickable(false);
        view.setFocusable(false);
      }

      // CloseMenuListener reads this state when an animation ends to decide whether to hide its
      // view.
      menu.state = (menu.state == SrcMenu.MenuState.CLOSE ? SrcMenu.MenuState.OPEN : SrcMenu.MenuState.CLOSE);
      // Turns the center view from -90 back to 0 degrees over the same 200 ms as the item
      // animations.
      menu.rotateView(menu.centerView, -90.0F, 0.0F, 200);
    }
  }
}
