/*
 * Maps layout resource ids to binding classes, view tag strings back to layout ids, and variable
 * ids to their names. getDataBinder switches on the layout id and passes the view to that
 * binding's static bind method, which checks the view tag before it constructs the binding.
 * getLayoutId turns a tag into a layout id by switching on the tag's hash code and then confirming
 * with equals, so two tags that share a hash cannot be confused. convertBrIdToString reads a fixed
 * name table whose positions line up with the constants in BR.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 16;
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single root view. A layout id with no case falls through to null, so
   * callers must treat null as "no binding for this layout". Each bind call throws a
   * RuntimeException when the view's tag does not match the expected layout tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
                case com.welvidor.euro2016puzzle.R.layout.activity_menu: {
                  return com.welvidor.euro2016puzzle.databinding.ActivityMenuBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.activity_puzzle: {
                  return com.welvidor.euro2016puzzle.databinding.ActivityPuzzleBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.activity_splash: {
                  return com.welvidor.euro2016puzzle.databinding.ActivitySplashBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.activity_splash_game: {
                  return com.welvidor.euro2016puzzle.databinding.ActivitySplashGameBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.fragment_country_choosing: {
                  return com.welvidor.euro2016puzzle.databinding.FragmentCountryChoosingBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.fragment_group_choosing: {
                  return com.welvidor.euro2016puzzle.databinding.FragmentGroupChoosingBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.fragment_instructions: {
                  return com.welvidor.euro2016puzzle.databinding.FragmentInstructionsBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.fragment_menu: {
                  return com.welvidor.euro2016puzzle.databinding.FragmentMenuBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.fragment_settings: {
                  return com.welvidor.euro2016puzzle.databinding.FragmentSettingsBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.row_country: {
                  return com.welvidor.euro2016puzzle.databinding.RowCountryBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.row_group: {
                  return com.welvidor.euro2016puzzle.databinding.RowGroupBinding.bind(view, bindingComponent);
                }
                case com.welvidor.euro2016puzzle.R.layout.row_puzzle: {
                  return com.welvidor.euro2016puzzle.databinding.RowPuzzleBinding.bind(view, bindingComponent);
                }
    }
    return null;
  }
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  /**
   * Returns 0 for a null tag or for any tag not listed, so 0 serves as the "no layout" result.
   * Tags take the form "layout/<name>_0"; for example, "layout/row_group_0" maps to the row_group
   * layout id.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // The hash switch cheaply narrows the tag to one candidate, and the equals check inside each
    // case decides the match. A hash hit with a different string breaks out of the switch and
    // falls to return 0.
    switch(code) {
      case -1982943363: {
        if(tag.equals("layout/row_country_0")) {
          return com.welvidor.euro2016puzzle.R.layout.row_country;
        }
        break;
      }
      case -1931268698: {
        if(tag.equals("layout/row_group_0")) {
          return com.welvidor.euro2016puzzle.R.layout.row_group;
        }
        break;
      }
      case -982038214: {
        if(tag.equals("layout/fragment_menu_0")) {
          return com.welvidor.euro2016puzzle.R.layout.fragment_menu;
        }
        break;
      }
      case -601860608: {
        if(tag.equals("layout/fragment_instructions_0")) {
          return com.welvidor.euro2016puzzle.R.layout.fragment_instructions;
        }
        break;
      }
      case 163762415: {
        if(tag.equals("layout/fragment_group_choosing_0")) {
          return com.welvidor.euro2016puzzle.R.layout.fragment_group_choosing;
        }
        break;
      }
      case 427602843: {
        if(tag.equals("layout/activity_menu_0")) {
          return com.welvidor.euro2016puzzle.R.layout.activity_menu;
        }
        break;
      }
      case 742374224: {
        if(tag.equals("layout/activity_splash_game_0")) {
          return com.welvidor.euro2016puzzle.R.layout.activity_splash_game;
        }
        break;
      }
      case 1109358840: {
        if(tag.equals("layout/fragment_country_choosing_0")) {
          return com.welvidor.euro2016puzzle.R.layout.fragment_country_choosing;
        }
        break;
      }
      case 1117800958: {
        if(tag.equals("layout/fragment_settings_0")) {
          return com.welvidor.euro2016puzzle.R.layout.fragment_settings;
        }
        break;
      }
      case 1206701050: {
        if(tag.equals("layout/activity_puzzle_0")) {
          return com.welvidor.euro2016puzzle.R.layout.activity_puzzle;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return com.welvidor.euro2016puzzle.R.layout.activity_splash;
        }
        break;
      }
      case 1747573753: {
        if(tag.equals("layout/row_puzzle_0")) {
          return com.welvidor.euro2016puzzle.R.layout.row_puzzle;
        }
        break;
      }
    }
    return 0;
  }
  /**
   * The bounds check makes an out-of-range id, such as -1 or 2 against the two-entry table, return
   * null instead of throwing.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holds names indexed by id: index 0 is "_all" and index 1 is "model", matching BR._all = 0 and
   * BR.model = 1. Adding a variable means keeping both lists in the same order.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "model"
    };
  }
}
