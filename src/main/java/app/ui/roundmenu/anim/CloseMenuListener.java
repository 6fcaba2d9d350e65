package app.ui.roundmenu.anim;

import android.view.View;
import android.view.animation.Animation;

import com.zenvero.android.petknow.ui.widget.roundmenu.SrcMenu;

public class CloseMenuListener implements Animation.AnimationListener
{
  public final SrcMenu menu;
  public final View view;
  
  public CloseMenuListener(SrcMenu paramSrcMenu, View paramView) {
    this.menu = paramSrcMenu;
    this.view = paramView;
  }
  
  /**
   * Hides the view only if the menu is still CLOSE when the animation ends, so reopening the menu
   * during the animation leaves the view visible.
   */
  public void onAnimationEnd(Animation paramAnimation) {
    if (this.menu.state == SrcMenu.MenuState.CLOSE)
      this.view.setVisibility(View.GONE);
  }
  
  public void onAnimationRepeat(Animation paramAnimation) {
  }
  
  public void onAnimationStart(Animation paramAnimation) {
  }
}
