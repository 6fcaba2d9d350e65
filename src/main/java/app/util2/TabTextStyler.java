/*
 * Restyles the text of TabLayout tabs as the selection changes. A selected tab gets
 * selectedTextSize, fake bold and one color; an unselected tab gets unselectedTextSize, normal
 * weight and another color. Reselecting a tab changes nothing.
 */
package app.util2;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

public final class TabTextStyler implements TabLayout.OnTabSelectedListener
{
  public final int selectedTextSize;
  public final Context context;
  public final int unselectedTextSize;
  
  /**
   * onTabSelected styles the tab as selected and onTabUnselected as unselected. Before looking up
   * the text, both set the tab's layout when it has no custom view.
   */
  public void onTabReselected(TabLayout.Tab tab) {}
  
  public void onTabUnselected(TabLayout.Tab tab)
  {
    if (tab.getCustomView() == null) {
      // The inflated layout must contain a TextView with id android.R.id.text1, or findViewById
      // returns null and the next line throws.
      tab.setCustomView(2131493078);
    }
    TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
    // The int size is taken in scaled pixels, the TextView default unit.
    textView.setTextSize(this.unselectedTextSize);
    // Fake bold thickens the drawn glyphs on the paint without swapping the typeface.
    textView.getPaint().setFakeBoldText(false);
    textView.setTextColor(ContextCompat.getColor(this.context, 2131099890));
  }
  
  public void onTabSelected(TabLayout.Tab tab)
  {
    if (tab.getCustomView() == null) {
      tab.setCustomView(2131493078);
    }
    TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
    textView.setTextSize(this.selectedTextSize);
    textView.getPaint().setFakeBoldText(true);
    textView.setTextColor(ContextCompat.getColor(this.context, 2131099757));
  }

  public TabTextStyler(int selectedTextSize, Context context, int unselectedTextSize) {
    this.selectedTextSize = selectedTextSize;
    this.context = context;
    this.unselectedTextSize = unselectedTextSize;
  }
}
