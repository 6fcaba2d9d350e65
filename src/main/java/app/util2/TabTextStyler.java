package app.util2;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabTextStyler implements TabLayout.d
{
  public final int selectedTextSize;
  public final Context context;
  public final int unselectedTextSize;
  
  /**
   * c styles the tab as selected and b as unselected. Before looking up the text, both call tab.a
   * when tab.e is null.
   */
  public void a(TabLayout.g_2 tab) {}
  
  public void b(TabLayout.g_2 tab)
  {
    if (tab.e == null) {
      tab.a(2131493078);
    }
    TextView textView = (TextView) tab.e.findViewById(16908308);
    textView.setTextSize(this.unselectedTextSize);
    // Only the selected tab is drawn bold. Unselecting clears it again so the tab does not stay
    // bold.
    textView.getPaint().setFakeBoldText(false);
    textView.setTextColor(j.j.c.a.b(this.context, 2131099890));
  }
  
  public void c(TabLayout.g_2 tab)
  {
    if (tab.e == null) {
      tab.a(2131493078);
    }
    TextView textView = (TextView) tab.e.findViewById(16908308);
    textView.setTextSize(this.selectedTextSize);
    textView.getPaint().setFakeBoldText(true);
    textView.setTextColor(j.j.c.a.b(this.context, 2131099757));
  }

  public TabTextStyler(int selectedTextSize, Context context, int unselectedTextSize) {
    this.selectedTextSize = selectedTextSize;
    this.context = context;
    this.unselectedTextSize = unselectedTextSize;
  }
}
