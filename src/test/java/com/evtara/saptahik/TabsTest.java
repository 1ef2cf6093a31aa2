/*
 * Exercises the five tabs of MainActivity against the server's data. The first fragment call in a
 * test starts the main screen, and every call finds the tab's fragment by class among the support
 * fragment manager's fragments. rows waits for a list to reach an expected item count; tests then
 * tap rows and share buttons and check the next started Intent with assertOpened and assertShared.
 * Other tests restart the server on changed data to cover refresh and missing authors, or stop it
 * to cover retry.
 */
package com.evtara.saptahik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtara.saptahik.activities.ArticleDetailActivity;
import com.evtara.saptahik.activities.MainActivity;
import com.evtara.saptahik.activities.ModelDetailActivity;
import com.evtara.saptahik.activities.VideoPlayerActivity;
import com.evtara.saptahik.fragments.EntertainmentFragment;
import com.evtara.saptahik.fragments.HomeFragment;
import com.evtara.saptahik.fragments.ModelFragment;
import com.evtara.saptahik.fragments.TrendingFragment;
import com.evtara.saptahik.fragments.VideosFragment;
import com.evtara.saptahik.utils.ThumbUrls;

import org.junit.Test;

import com.evtara.saptahik.models.FeaturedModelItem;

public class TabsTest extends AppTestCase {

    /**
     * Null until the first fragment call; JUnit makes a new instance for each test, so each test
     * gets its own main screen.
     */
    private MainActivity activity;

    private <T extends Fragment> T fragment(Class<T> fragmentClass) {
        if (activity == null) {
            // A null Intent carries no "position" extra, so the screen opens on its default tab.
            activity = launch(MainActivity.class, null);
        }
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        // Thrown when no attached fragment has this class.
        throw new AssertionError(fragmentClass + " not shown");
    }

    private View tab(Class<? extends Fragment> fragmentClass) {
        return fragment(fragmentClass).getView();
    }

    private RecyclerView rows(Class<? extends Fragment> fragmentClass, int listId, int count) {
        final RecyclerView list = tab(fragmentClass).findViewById(listId);
        // Needs both the expected item count and more than one row laid out, so a test never reads
        // an empty list while binding is still pending.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 1);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertShared(String text) {
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertOpened(Class<?> screen, String key, String value) {
        Intent open = nextStarted();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        assertEquals(value, open.getStringExtra(key));
    }

    @Test
    public void homeShowsFeaturedModelAndArticlesOpensSharesAndRefreshes() throws Exception {
        // Seven items on Home are the featured-model row at 0 and six articles, newest first from
        // 1.
        RecyclerView list = rows(HomeFragment.class, R.id.rvHome, 7);
        assertEquals("सृजना लामा", text(list.getChildAt(0), R.id.tvModelName));
        View newest = list.getChildAt(1);
        assertEquals("Kathmandu Fashion Week 2026: हिउँदे संग्रह र्\u200dयाम्पमा", text(newest, R.id.tvTitle));
        assertEquals("Anita Rai", text(newest, R.id.tvAuthorName));

        newest.findViewById(R.id.container).performClick();
        assertOpened(ArticleDetailActivity.class, "show_id", "1002");
        newest.findViewById(R.id.tvShare).performClick();
        assertShared("https://saptahik.example/articles/1002");
        // The featured-model image opens the model screen with that model's pictures in the
        // "Featured Model" list.
        list.getChildAt(0).findViewById(R.id.ivFeaturedModel).performClick();
        Intent model = nextStarted();
        assertEquals(ModelDetailActivity.class.getName(), model.getComponent().getClassName());
        assertEquals("http://images.example/models/21/1.jpg", model.<FeaturedModelItem>getParcelableArrayListExtra("Featured Model").get(0).getImageUrl());

        // With one article removed, a refresh takes Home from 7 items to 6.
        startServer(changedData(data -> data.getAsJsonArray("articles").remove(0)));
        SwipeRefreshLayout swipe = tab(HomeFragment.class).findViewById(R.id.swipeRefreshLayout);
        // No swipe gesture happens here, so the spinner is set and onRefresh called by hand; it
        // must be off once the load ends.
        swipe.setRefreshing(true);
        fragment(HomeFragment.class).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void entertainmentListsArticlesOpensAndShares() {
        RecyclerView list = rows(EntertainmentFragment.class, R.id.rvEntertainment, 6);
        View row = list.getChildAt(1);
        assertEquals("Comedy serial 'हाँसो घर' returns for a second season", text(row, R.id.tvTitle));
        // Entertainment rows hide the category label, which Trending rows show.
        assertEquals(View.GONE, row.findViewById(R.id.tvCategory).getVisibility());
        row.performClick();
        assertOpened(ArticleDetailActivity.class, "show_id", "1005");
        row.findViewById(R.id.tvShare).performClick();
        assertShared("https://saptahik.example/articles/1005");
    }

    @Test
    public void modelsListsModelsAndOpensTheModelScreen() {
        RecyclerView list = rows(ModelFragment.class, R.id.rvModel, 3);
        assertEquals("Aakriti Shahi", text(list.getChildAt(1), R.id.tvModelName));
        list.getChildAt(1).performClick();
        Intent model = nextStarted();
        assertEquals(ModelDetailActivity.class.getName(), model.getComponent().getClassName());
        // The model screen receives the list's models, with index 1 the tapped row's, and a share
        // text of name, "in Saptahik" and the model's address.
        assertEquals("Aakriti Shahi in Saptahik https://saptahik.example/models/22",
                model.<FeaturedModelItem>getParcelableArrayListExtra("Featured Model").get(1).getShareText());
    }

    @Test
    public void videosListsVideosAndOpensThePlayer() {
        RecyclerView list = rows(VideosFragment.class, R.id.rvVideos, 3);
        list.getChildAt(1).performClick();
        // The player gets the YouTube video id under "id".
        assertOpened(VideoPlayerActivity.class, "id", "Kx9_mPq2RsT");
    }

    @Test
    public void trendingListsArticlesByViewsOpensAndShares() {
        // Trending puts the most-viewed article first, 1006 here.
        RecyclerView list = rows(TrendingFragment.class, R.id.rvTrending, 6);
        View top = list.getChildAt(0);
        assertEquals("मोडल सृजना लामाको नयाँ फोटोसुट", text(top, R.id.tvTitle));
        assertEquals("फेसन", text(top, R.id.tvCategory));
        top.performClick();
        assertOpened(ArticleDetailActivity.class, "show_id", "1006");
        top.findViewById(R.id.tvShare).performClick();
        assertShared("https://saptahik.example/articles/1006");
    }

    @Test
    public void listsShowArticlesThatHaveNoAuthor() throws Exception {
        // With author_name removed from every article, each list shows an empty author instead of
        // failing.
        startServer(changedData(data -> data.getAsJsonArray("articles").forEach(article -> article.getAsJsonObject().remove("author_name"))));
        assertEquals("", text(rows(HomeFragment.class, R.id.rvHome, 7).getChildAt(1), R.id.tvAuthorName));
        assertEquals("", text(rows(EntertainmentFragment.class, R.id.rvEntertainment, 6).getChildAt(0), R.id.tvAuthorName));
        assertEquals("", text(rows(TrendingFragment.class, R.id.rvTrending, 6).getChildAt(0), R.id.tvAuthorName));
    }

    @Test
    public void thumbnailAddressCarriesAnImageAddressWithItsOwnQuery() {
        String image = "http://images.example/a.jpg?v=2&s=1";
        // The image address keeps its own "?" and "&" once read back from the "src" parameter, so
        // it has to be encoded inside the thumbnail address.
        assertEquals(image, Uri.parse(ThumbUrls.buildThumbUrl(image, 100, 0.6666667f, 20)).getQueryParameter("src"));
    }

    @Test
    public void aFailedLoadShowsRetryOnEveryTabAndRetryLoads() throws Exception {
        // Stopped before the first tab call starts the main screen, so every tab's first load
        // fails.
        stopServer();
        Class<?>[] tabs = {HomeFragment.class, EntertainmentFragment.class, ModelFragment.class, VideosFragment.class, TrendingFragment.class};
        for (Class<?> fragmentClass : tabs) {
            View retry = tab(fragmentClass.asSubclass(Fragment.class)).findViewById(R.id.btnRetry);
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
        }
        // The server is back before any retry is tapped, so each retry succeeds.
        startServer(DATA);
        for (Class<?> fragmentClass : tabs) {
            View page = tab(fragmentClass.asSubclass(Fragment.class));
            page.findViewById(R.id.btnRetry).performClick();
            // The tap swaps retry for the progress view before any answer arrives.
            assertEquals(View.GONE, page.findViewById(R.id.btnRetry).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.statusProgress).getVisibility());
            waitFor(() -> page.findViewById(R.id.statusProgress).getVisibility() == View.GONE);
            // A retried tab ends with a non-empty list.
            assertTrue(((RecyclerView) findList(page)).getAdapter().getItemCount() > 0);
        }
    }

    /**
     * Returns the list under whichever tab's id is found in the page, or null when none is.
     */
    private static View findList(View page) {
        for (int id : new int[]{R.id.rvHome, R.id.rvEntertainment, R.id.rvModel, R.id.rvVideos, R.id.rvTrending}) {
            if (page.findViewById(id) != null) {
                return page.findViewById(id);
            }
        }
        return null;
    }
}
