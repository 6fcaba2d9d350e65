/*
 * Hides the given view when its animation ends, but only if the menu's state is CLOSE at that
 * moment, so a menu switched back to OPEN during the animation keeps the view shown.
 */
package app.ui.roundmenu.anim;

import android.view.View;
import android.view.animation.Animation;

import com.zenvero.android.petknow.ui.widget.roundmenu.SrcMenu;

public class CloseMenuListener implements Animation.AnimationListener
{
  public final SrcMenu menu;
  public final View view;
  
  public CloseMenuListener(SrcMenu menu, View view) {
    this.menu = menu;
    this.view = view;
  }
  
  public void onAnimationEnd(Animation animation) {
    if (this.menu.state == SrcMenu.MenuState.CLOSE)
      this.view.setVisibility(View.GONE);
  }
  
  public void onAnimationRepeat(Animation animation) {
  }
  
  public void onAnimationStart(Animation animation) {
  }
}
