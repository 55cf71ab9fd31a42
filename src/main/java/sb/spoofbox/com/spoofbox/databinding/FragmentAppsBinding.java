/*
 * Wraps the fragment_apps layout: a RelativeLayout root, one LinearLayout container and eighteen
 * WebAppItem views, each exposed as a final public field. The inflate overloads inflate the layout
 * and hand its root to bind. bind looks up all nineteen views by ID in a fixed order and either
 * builds the binding or throws on the first one that is missing. Callers then reach the views
 * through the fields and the root through getRoot.
 */
package sb.spoofbox.com.spoofbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sb.spoofbox.com.spoofbox.R;
import sb.spoofbox.com.spoofbox.widgets.WebAppItem;

public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first in bind, so a layout lacking it fails on this ID even if later views are missing
   * too.
   */
  @NonNull
  public final WebAppItem HLRLookupLayout;

  @NonNull
  public final WebAppItem callforwarderLayout;

  @NonNull
  public final WebAppItem cnamlookupLayout;

  @NonNull
  public final WebAppItem fakedataLayout;

  @NonNull
  public final WebAppItem imagelocationLayout;

  @NonNull
  public final WebAppItem messagefromgodLayout;

  @NonNull
  public final WebAppItem phoneCheckerLayout;

  @NonNull
  public final WebAppItem prankcallsLayout;

  @NonNull
  public final WebAppItem spoofCallLayout;

  @NonNull
  public final WebAppItem spoofChatLayout;

  @NonNull
  public final WebAppItem spoofEmailLayout;

  @NonNull
  public final WebAppItem spoofSMSLayout;

  @NonNull
  public final WebAppItem spooffaxLayout;

  @NonNull
  public final WebAppItem stalkScanLayout;

  @NonNull
  public final WebAppItem trashMailLayout;

  @NonNull
  public final WebAppItem trashMobileLayout;

  @NonNull
  public final WebAppItem virtualphoneLayout;

  @NonNull
  public final LinearLayout webAppItemsContainer;

  @NonNull
  public final WebAppItem whatssimLayout;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * arguments run in the same order as the lookups.
   */
  private FragmentAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull WebAppItem HLRLookupLayout, @NonNull WebAppItem callforwarderLayout,
      @NonNull WebAppItem cnamlookupLayout, @NonNull WebAppItem fakedataLayout,
      @NonNull WebAppItem imagelocationLayout, @NonNull WebAppItem messagefromgodLayout,
      @NonNull WebAppItem phoneCheckerLayout, @NonNull WebAppItem prankcallsLayout,
      @NonNull WebAppItem spoofCallLayout, @NonNull WebAppItem spoofChatLayout,
      @NonNull WebAppItem spoofEmailLayout, @NonNull WebAppItem spoofSMSLayout,
      @NonNull WebAppItem spooffaxLayout, @NonNull WebAppItem stalkScanLayout,
      @NonNull WebAppItem trashMailLayout, @NonNull WebAppItem trashMobileLayout,
      @NonNull WebAppItem virtualphoneLayout, @NonNull LinearLayout webAppItemsContainer,
      @NonNull WebAppItem whatssimLayout) {
    // Each reference is stored once; the fields are final, so a binding keeps pointing at the
    // views found during bind.
    this.rootView = rootView;
    this.HLRLookupLayout = HLRLookupLayout;
    this.callforwarderLayout = callforwarderLayout;
    this.cnamlookupLayout = cnamlookupLayout;
    this.fakedataLayout = fakedataLayout;
    this.imagelocationLayout = imagelocationLayout;
    this.messagefromgodLayout = messagefromgodLayout;
    this.phoneCheckerLayout = phoneCheckerLayout;
    this.prankcallsLayout = prankcallsLayout;
    this.spoofCallLayout = spoofCallLayout;
    this.spoofChatLayout = spoofChatLayout;
    this.spoofEmailLayout = spoofEmailLayout;
    this.spoofSMSLayout = spoofSMSLayout;
    this.spooffaxLayout = spooffaxLayout;
    this.stalkScanLayout = stalkScanLayout;
    this.trashMailLayout = trashMailLayout;
    this.trashMobileLayout = trashMobileLayout;
    this.virtualphoneLayout = virtualphoneLayout;
    this.webAppItemsContainer = webAppItemsContainer;
    this.whatssimLayout = whatssimLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the same object inflate created.
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout params; with false the call returns this layout's
    // root, which bind needs. If attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A labeled block plus break stands in for goto: every failure path shares the single throw
    // after the block, and the success path returns from inside it.
    missingId: {
      // Each lookup searches rootView's subtree; a null result records that ID and breaks out,
      // skipping all later lookups. For example, if fakedataLayout and stalkScanLayout are both
      // absent, the check for fakedataLayout fires first and the exception names only it.
      WebAppItem HLRLookupLayout = rootView.findViewById(R.id.HLRLookupLayout);
      if (HLRLookupLayout == null) {
        id = R.id.HLRLookupLayout;
        break missingId;
      }
      WebAppItem callforwarderLayout = rootView.findViewById(R.id.callforwarderLayout);
      if (callforwarderLayout == null) {
        id = R.id.callforwarderLayout;
        break missingId;
      }
      WebAppItem cnamlookupLayout = rootView.findViewById(R.id.cnamlookupLayout);
      if (cnamlookupLayout == null) {
        id = R.id.cnamlookupLayout;
        break missingId;
      }
      WebAppItem fakedataLayout = rootView.findViewById(R.id.fakedataLayout);
      if (fakedataLayout == null) {
        id = R.id.fakedataLayout;
        break missingId;
      }
      WebAppItem imagelocationLayout = rootView.findViewById(R.id.imagelocationLayout);
      if (imagelocationLayout == null) {
        id = R.id.imagelocationLayout;
        break missingId;
      }
      WebAppItem messagefromgodLayout = rootView.findViewById(R.id.messagefromgodLayout);
      if (messagefromgodLayout == null) {
        id = R.id.messagefromgodLayout;
        break missingId;
      }
      WebAppItem phoneCheckerLayout = rootView.findViewById(R.id.phoneCheckerLayout);
      if (phoneCheckerLayout == null) {
        id = R.id.phoneCheckerLayout;
        break missingId;
      }
      WebAppItem prankcallsLayout = rootView.findViewById(R.id.prankcallsLayout);
      if (prankcallsLayout == null) {
        id = R.id.prankcallsLayout;
        break missingId;
      }
      WebAppItem spoofCallLayout = rootView.findViewById(R.id.spoofCallLayout);
      if (spoofCallLayout == null) {
        id = R.id.spoofCallLayout;
        break missingId;
      }
      WebAppItem spoofChatLayout = rootView.findViewById(R.id.spoofChatLayout);
      if (spoofChatLayout == null) {
        id = R.id.spoofChatLayout;
        break missingId;
      }
      WebAppItem spoofEmailLayout = rootView.findViewById(R.id.spoofEmailLayout);
      if (spoofEmailLayout == null) {
        id = R.id.spoofEmailLayout;
        break missingId;
      }
      WebAppItem spoofSMSLayout = rootView.findViewById(R.id.spoofSMSLayout);
      if (spoofSMSLayout == null) {
        id = R.id.spoofSMSLayout;
        break missingId;
      }
      WebAppItem spooffaxLayout = rootView.findViewById(R.id.spooffaxLayout);
      if (spooffaxLayout == null) {
        id = R.id.spooffaxLayout;
        break missingId;
      }
      WebAppItem stalkScanLayout = rootView.findViewById(R.id.stalkScanLayout);
      if (stalkScanLayout == null) {
        id = R.id.stalkScanLayout;
        break missingId;
      }
      WebAppItem trashMailLayout = rootView.findViewById(R.id.trashMailLayout);
      if (trashMailLayout == null) {
        id = R.id.trashMailLayout;
        break missingId;
      }
      WebAppItem trashMobileLayout = rootView.findViewById(R.id.trashMobileLayout);
      if (trashMobileLayout == null) {
        id = R.id.trashMobileLayout;
        break missingId;
      }
      WebAppItem virtualphoneLayout = rootView.findViewById(R.id.virtualphoneLayout);
      if (virtualphoneLayout == null) {
        id = R.id.virtualphoneLayout;
        break missingId;
      }
      // Declared as LinearLayout, unlike the WebAppItem lookups around it, so the view with this
      // ID must be a LinearLayout or the assignment's implicit cast throws ClassCastException.
      LinearLayout webAppItemsContainer = rootView.findViewById(R.id.webAppItemsContainer);
      if (webAppItemsContainer == null) {
        id = R.id.webAppItemsContainer;
        break missingId;
      }
      WebAppItem whatssimLayout = rootView.findViewById(R.id.whatssimLayout);
      if (whatssimLayout == null) {
        id = R.id.whatssimLayout;
        break missingId;
      }
      // Reached only when all nineteen lookups returned non-null. Casting rootView to
      // RelativeLayout throws ClassCastException when bind is handed a view whose type differs.
      return new FragmentAppsBinding((RelativeLayout) rootView, HLRLookupLayout, callforwarderLayout,
          cnamlookupLayout, fakedataLayout, imagelocationLayout, messagefromgodLayout, phoneCheckerLayout,
          prankcallsLayout, spoofCallLayout, spoofChatLayout, spoofEmailLayout, spoofSMSLayout,
          spooffaxLayout, stalkScanLayout, trashMailLayout, trashMobileLayout, virtualphoneLayout,
          webAppItemsContainer, whatssimLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in id/fakedataLayout rather than a bare number. The exception type is NullPointerException
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
