/*
 * Checks the article, model and video detail screens against the server's data. Each test builds
 * an Intent with one string extra, starts the screen through launch, waits for the server's
 * answer, then taps views and reads the next started Intent from the shadow application. Failure
 * paths use ids missing from the data, 9999 and 99, and expect a "Not Found" toast; one test
 * restarts the server on an article whose featured_models has been removed.
 */
package com.evtara.saptahik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evtara.saptahik.activities.ArticleDetailActivity;
import com.evtara.saptahik.activities.ModelDetailActivity;
import com.evtara.saptahik.activities.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab.photoview.PhotoView;
import com.evtara.saptahik.models.FeaturedModelItem;

public class DetailScreensTest extends AppTestCase {

    /**
     * The key depends on the screen: "show_id" for articles and models, "id" for the player.
     */
    private static Intent open(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void articleScreenShowsTheArticleSharesAndOpensRelatedAndModels() {
        ArticleDetailActivity activity = launch(ArticleDetailActivity.class, open(ArticleDetailActivity.class, "show_id", "1002"));
        RecyclerView related = activity.findViewById(R.id.rvRelated);
        // The first row holds the article body and later rows hold related articles, so four rows
        // means the answer has been bound.
        waitFor(() -> related.getChildCount() == 4);
        assertEquals("Kathmandu Fashion Week 2026: हिउँदे संग्रह र्\u200dयाम्पमा", text(activity.findViewById(R.id.tvTitle)));
        assertEquals("Anita Rai, बिकास थापा", text(activity.findViewById(R.id.tvAuthorName)));
        assertEquals("2026-12-12 18:30", text(activity.findViewById(R.id.tvPublicDate)));
        // The HTML handed to loadDataWithBaseURL must be a whole document, opening with <html> and
        // closing with </body></html>.
        String body = shadowOf((WebView) related.getChildAt(0).findViewById(R.id.wvBody)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.startsWith("<html>") && body.endsWith("</body></html>"));

        // click idles a frame after the tap, so the taps that follow on this screen are taken.
        click(activity.findViewById(R.id.tvShare));
        assertEquals("https://saptahik.example/articles/1002", nextStarted().getStringExtra(Intent.EXTRA_TEXT));
        // A related row's own share button shares that row's article, 1006, not the open one.
        related.getChildAt(2).findViewById(R.id.tvShare).performClick();
        assertEquals("https://saptahik.example/articles/1006", nextStarted().getStringExtra(Intent.EXTRA_TEXT));

        // The banner opens the model screen with the article's featured models; the second one's
        // share text is the article's address.
        click(activity.findViewById(R.id.ivBanner));
        ArrayList<FeaturedModelItem> models = nextStarted().getParcelableArrayListExtra("Featured Model");
        assertEquals("http://images.example/models/23/1.jpg", models.get(1).getImageUrl());
        assertEquals("https://saptahik.example/articles/1002", models.get(1).getShareText());

        // Opening a related article finishes this screen, so articles replace one another instead
        // of stacking.
        related.getChildAt(3).performClick();
        assertEquals("1004", nextStarted().getStringExtra("show_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleScreenGoesBackAndToastsAFailedLoad() {
        ArticleDetailActivity activity = launch(ArticleDetailActivity.class, open(ArticleDetailActivity.class, "show_id", "9999"));
        // The error arrives as a toast once the failed answer is handled, and the progress bar is
        // hidden.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        click(activity.findViewById(R.id.tvBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleScreenIgnoresBannerTapsWhenTheArticleHasNoFeaturedModels() throws Exception {
        // Index 1 of "articles" is the entry the screen loads for show_id 1002.
        startServer(changedData(data -> data.getAsJsonArray("articles").get(1).getAsJsonObject().remove("featured_models")));
        ArticleDetailActivity activity = launch(ArticleDetailActivity.class, open(ArticleDetailActivity.class, "show_id", "1002"));
        // A non-empty title shows the answer was bound before the banner is tapped.
        waitFor(() -> text(activity.findViewById(R.id.tvTitle)).length() > 0);
        click(activity.findViewById(R.id.ivBanner));
        // Without featured models the tap starts no screen at all.
        assertNull(nextStarted());
    }

    @Test
    public void modelScreenPagesHandedInModelsSharesAndTogglesBarsOnTap() {
        // The models come in the Intent, so this screen needs no server call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModelDetailActivity.class)
                .putParcelableArrayListExtra("Featured Model", new ArrayList<>(Arrays.asList(
                        new FeaturedModelItem("http://images.example/a.jpg", "share a"),
                        new FeaturedModelItem("http://images.example/b.jpg", "share b"))));
        ModelDetailActivity activity = launch(ModelDetailActivity.class, intent);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Share uses the page being shown: after moving to page 1 it shares "share b".
        pager.setCurrentItem(1);
        idle();
        activity.findViewById(R.id.tvShare).performClick();
        assertEquals("share b", nextStarted().getStringExtra(Intent.EXTRA_TEXT));

        // Fragment 0 is the first page; its PhotoView tap listener toggles the bars, the first tap
        // hiding topBar and the second showing it again.
        PhotoView page = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ivModel);
        page.getOnViewTapListener().onViewTap(page, 1, 1);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.topBar).getVisibility());
        page.getOnViewTapListener().onViewTap(page, 1, 1);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.topBar).getVisibility());
    }

    @Test
    public void modelScreenFetchesTheModelOfANotificationOrSaysItFailed() {
        // With only a show_id the screen fetches model 22 itself; the pager reaches two pages once
        // the answer is bound.
        ModelDetailActivity activity = launch(ModelDetailActivity.class, open(ModelDetailActivity.class, "show_id", "22"));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter().getCount() == 2);

        // An unknown id, 99, makes the fetch fail with a "Not Found" toast.
        launch(ModelDetailActivity.class, open(ModelDetailActivity.class, "show_id", "99"));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerLoadsTheVideoInTheApp() {
        // The "id" extra is a YouTube video id, loaded as its embed address in a WebView with
        // JavaScript enabled.
        VideoPlayerActivity activity = launch(VideoPlayerActivity.class, open(VideoPlayerActivity.class, "id", "Kx9_mPq2RsT"));
        WebView player = activity.findViewById(R.id.webView);
        assertEquals("https://www.youtube.com/embed/Kx9_mPq2RsT", shadowOf(player).getLastLoadedUrl());
        assertTrue(player.getSettings().getJavaScriptEnabled());
    }
}
