/*
 * Click listener class shared by several screens. The id chosen at construction picks the action
 * and fixes the type the target must have, so a mismatched pair fails with ClassCastException on
 * click. The actions expand or collapse a course's feedback list, show a playback speed picker for
 * a player, dismiss a dialog, open the app's store page, or open a tutorial page in a custom tab.
 * Speed labels and the preselected index come from the shared AppState.
 */
package com.app.guniguru.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pdv.guniguru.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import player.AppState;
import player.PlaybackSpeedListener;

/** Shared click listener; the id selects which action runs on the target. */
public final class ViewActionClickListener implements View.OnClickListener {
  /**
   * Selects the action: 0 is the feedback toggle, 1 and 5 are speed dialogs, 2 dismisses, 3 opens
   * the store page and 4 opens the tutorial tab.
   */
  public final int id;
  public final Object target;

  public ViewActionClickListener(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View source) {
    // Read on every click but used only by the two speed dialogs.
    String[] speeds = AppState.speedLabels;
    // Ids 6 and above, and negative ids, do nothing.
    switch (this.id) {
      case 0: {
        // Toggle between the full list and the first four items
        CourseDetailActivity activity = (CourseDetailActivity) target;
        boolean expanded = activity.isExpanded;
        Collection allItems = activity.ratingItems;
        ArrayList shownItems = activity.feedbackItems;
        // ratingItems is the full source and feedbackItems is the list the adapter shows, and the
        // shown list is always rebuilt from the full one.
        if (!expanded) {
          activity.isExpanded = true;
          shownItems.clear();
          shownItems.addAll(allItems);
          activity.txt_view_more.setText(activity.getResources().getText(R.string.view_less));
        } else {
          activity.isExpanded = false;
          shownItems.clear();
          activity.txt_view_more.setText(activity.getResources().getText(R.string.view_more));
          activity.txt_view_more.setVisibility(View.VISIBLE);
          // Collapsing keeps at most four items: with ten ratings the shown list drops to the
          // first four, and with three it keeps all three.
          shownItems.addAll((List) allItems.stream().limit(4L).collect(Collectors.toList()));
        }
        // The adapter must be told after the list is changed in place, or the screen keeps showing
        // the old rows.
        activity.feedbackAdapter.notifyDataSetChanged();
        break;
      }
      case 1:
        CurriculumActivity activity = (CurriculumActivity) target;
        SimpleExoPlayer player1 = activity.player;
        // Without a player the click does nothing; otherwise the chosen speed is handed to a
        // PlaybackSpeedListener for this player.
        if (player1 != null) {
          // setSingleChoiceItems preselects the entry at index AppState.selectedIndex.
          new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.playback_speed)).setSingleChoiceItems((CharSequence[]) speeds, AppState.selectedIndex, new PlaybackSpeedListener(player1, 0)).show();
          return;
        }
        return;
      case 2: {
        // Here the target is the dialog itself, not an activity.
        AlertDialog alertDialog = (AlertDialog) target;
        alertDialog.dismiss();
        break;
      }
      case 3: {
        // Behaves like the activity listener's store action, but takes the context from
        // MainActivity.ForceUpdate.
        Context context = ((MainActivity.ForceUpdate) target).outerActivity();
        String packageName = context.getPackageName();
        // Open the store app, falling back to the web store page
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        break;
      }
      case 4: {
        SignUp signUp = (SignUp) target;
        String url = signUp.getTutorialUrl();
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(signUp, android.R.color.transparent));
        builder.enableUrlBarHiding();
        builder.setShowTitle(false);
        builder.setUrlBarHidingEnabled(true);
        builder.setInstantAppsEnabled(true);
        builder.setStartAnimations(signUp, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(signUp, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        // Pinning the intent to the Chrome package means the tab opens only in that browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(signUp, Uri.parse(url));
        break;
      }
      case 5: {
        SubsciptioonCurriculumActivity subsciptioonCurriculumActivity = (SubsciptioonCurriculumActivity) target;
        SimpleExoPlayer simpleExoPlayer = subsciptioonCurriculumActivity.player;
        // Without a player the click does nothing. Otherwise the dialog preselects the entry at
        // index AppState.selectedIndex.
        if (simpleExoPlayer != null) {
          new AlertDialog.Builder(subsciptioonCurriculumActivity).setTitle(subsciptioonCurriculumActivity.getString(R.string.playback_speed)).setSingleChoiceItems((CharSequence[]) speeds, AppState.selectedIndex, new PlaybackSpeedListener(simpleExoPlayer, 0)).show();
          return;
        }
        return;
      }
    }
  }
}
