/*
 * Resolves which binding class to build for an inflated layout, and maps layout tag strings back
 * to layout resource ids. A layout resource id is first turned into a dense index from 1 to 37
 * through a sparse table, and that index picks a switch case. The case checks the root view's tag
 * against one exact string before constructing the matching binding. The same strings are the keys
 * of a lazily built map that getLayoutId reads, so the two lookups must list the same layouts. All
 * tables are static, filled once in static initializers and only read afterwards.
 */
package uae.arn.radio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uae.arn.radio.databinding.ActivityMainBindingImpl;
import uae.arn.radio.databinding.FragmentAcrBindingImpl;
import uae.arn.radio.databinding.FragmentAllClipsOfPodcastShowBindingImpl;
import uae.arn.radio.databinding.FragmentAllGeneresBindingImpl;
import uae.arn.radio.databinding.FragmentAllPodcastStationsBindingImpl;
import uae.arn.radio.databinding.FragmentAllPodcastsShowsBindingImpl;
import uae.arn.radio.databinding.FragmentChatBindingImpl;
import uae.arn.radio.databinding.FragmentChatRadioBindingImpl;
import uae.arn.radio.databinding.FragmentChatRegisterBindingImpl;
import uae.arn.radio.databinding.FragmentChatRegisterCompleteBindingImpl;
import uae.arn.radio.databinding.FragmentChatSyncStateBindingImpl;
import uae.arn.radio.databinding.FragmentGenresDetailBindingImpl;
import uae.arn.radio.databinding.FragmentHomeBindingImpl;
import uae.arn.radio.databinding.FragmentNewsBindingImpl;
import uae.arn.radio.databinding.FragmentPlayingPodcastClipBindingImpl;
import uae.arn.radio.databinding.FragmentPlayingRadioBindingImpl;
import uae.arn.radio.databinding.FragmentPlayingRadioStationBindingImpl;
import uae.arn.radio.databinding.FragmentPlayingStationBindingImpl;
import uae.arn.radio.databinding.FragmentPodcastBindingImpl;
import uae.arn.radio.databinding.FragmentRadioBindingImpl;
import uae.arn.radio.databinding.FragmentSettingsBindingImpl;
import uae.arn.radio.databinding.FragmentStationsBindingImpl;
import uae.arn.radio.databinding.FragmentTrendingBindingImpl;
import uae.arn.radio.databinding.ItemAllClipOfPodcastShowBindingImpl;
import uae.arn.radio.databinding.ItemAllGeneresBindingImpl;
import uae.arn.radio.databinding.ItemAllGenresRadioBindingImpl;
import uae.arn.radio.databinding.ItemAllPodcastShowBindingImpl;
import uae.arn.radio.databinding.ItemAllPodcastStationBindingImpl;
import uae.arn.radio.databinding.ItemGeneresBindingImpl;
import uae.arn.radio.databinding.ItemNewsBindingImpl;
import uae.arn.radio.databinding.ItemNewsMenuBindingImpl;
import uae.arn.radio.databinding.ItemPodcastsBindingImpl;
import uae.arn.radio.databinding.ItemRadioBindingImpl;
import uae.arn.radio.databinding.ItemRecommendedBindingImpl;
import uae.arn.radio.databinding.ItemRelatedNewsLayoutBindingImpl;
import uae.arn.radio.databinding.ItemTrendingBindingImpl;
import uae.arn.radio.databinding.ItemTrendingMenuBindingImpl;

/**
 * Overrides each lookup of the data-binding mapper for this module's layouts; requests for layouts
 * outside its tables get null or 0, and collectDependencies names one further mapper to consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout of this mapper". Adding a layout needs a new unused
   * index here, a put in the static block, a case in the switch and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTACR = 2;

  private static final int LAYOUT_FRAGMENTALLCLIPSOFPODCASTSHOW = 3;

  private static final int LAYOUT_FRAGMENTALLGENERES = 4;

  private static final int LAYOUT_FRAGMENTALLPODCASTSTATIONS = 5;

  private static final int LAYOUT_FRAGMENTALLPODCASTSSHOWS = 6;

  private static final int LAYOUT_FRAGMENTCHAT = 7;

  private static final int LAYOUT_FRAGMENTCHATRADIO = 8;

  private static final int LAYOUT_FRAGMENTCHATREGISTER = 9;

  private static final int LAYOUT_FRAGMENTCHATREGISTERCOMPLETE = 10;

  private static final int LAYOUT_FRAGMENTCHATSYNCSTATE = 11;

  private static final int LAYOUT_FRAGMENTGENRESDETAIL = 12;

  private static final int LAYOUT_FRAGMENTHOME = 13;

  private static final int LAYOUT_FRAGMENTNEWS = 14;

  private static final int LAYOUT_FRAGMENTPLAYINGPODCASTCLIP = 15;

  private static final int LAYOUT_FRAGMENTPLAYINGRADIO = 16;

  private static final int LAYOUT_FRAGMENTPLAYINGRADIOSTATION = 17;

  private static final int LAYOUT_FRAGMENTPLAYINGSTATION = 18;

  private static final int LAYOUT_FRAGMENTPODCAST = 19;

  private static final int LAYOUT_FRAGMENTRADIO = 20;

  private static final int LAYOUT_FRAGMENTSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTSTATIONS = 22;

  private static final int LAYOUT_FRAGMENTTRENDING = 23;

  private static final int LAYOUT_ITEMALLCLIPOFPODCASTSHOW = 24;

  private static final int LAYOUT_ITEMALLGENERES = 25;

  private static final int LAYOUT_ITEMALLGENRESRADIO = 26;

  private static final int LAYOUT_ITEMALLPODCASTSHOW = 27;

  private static final int LAYOUT_ITEMALLPODCASTSTATION = 28;

  private static final int LAYOUT_ITEMGENERES = 29;

  private static final int LAYOUT_ITEMNEWS = 30;

  private static final int LAYOUT_ITEMNEWSMENU = 31;

  private static final int LAYOUT_ITEMPODCASTS = 32;

  private static final int LAYOUT_ITEMRADIO = 33;

  private static final int LAYOUT_ITEMRECOMMENDED = 34;

  private static final int LAYOUT_ITEMRELATEDNEWSLAYOUT = 35;

  private static final int LAYOUT_ITEMTRENDING = 36;

  /**
   * Highest index; the lookup capacity below is sized to this count of 37.
   */
  private static final int LAYOUT_ITEMTRENDINGMENU = 37;

  /**
   * Maps resource id (key) to dense index (value). Resource ids are large, scattered integers, so
   * a sorted sparse array searched by binary search holds them compactly, and the capacity of 37
   * fits every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each put pairs one R.layout id with its constant. A layout missing here never reaches its
    // switch case even if that case exists, and a duplicate key would overwrite the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_acr, LAYOUT_FRAGMENTACR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_clips_of_podcast_show, LAYOUT_FRAGMENTALLCLIPSOFPODCASTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_generes, LAYOUT_FRAGMENTALLGENERES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_podcast_stations, LAYOUT_FRAGMENTALLPODCASTSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_podcasts_shows, LAYOUT_FRAGMENTALLPODCASTSSHOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_radio, LAYOUT_FRAGMENTCHATRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_register, LAYOUT_FRAGMENTCHATREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_register_complete, LAYOUT_FRAGMENTCHATREGISTERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_sync_state, LAYOUT_FRAGMENTCHATSYNCSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genres_detail, LAYOUT_FRAGMENTGENRESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing_podcast_clip, LAYOUT_FRAGMENTPLAYINGPODCASTCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing_radio, LAYOUT_FRAGMENTPLAYINGRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing_radio_station, LAYOUT_FRAGMENTPLAYINGRADIOSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing_station, LAYOUT_FRAGMENTPLAYINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast, LAYOUT_FRAGMENTPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radio, LAYOUT_FRAGMENTRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stations, LAYOUT_FRAGMENTSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_clip_of_podcast_show, LAYOUT_ITEMALLCLIPOFPODCASTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_generes, LAYOUT_ITEMALLGENERES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_genres_radio, LAYOUT_ITEMALLGENRESRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_podcast_show, LAYOUT_ITEMALLPODCASTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_podcast_station, LAYOUT_ITEMALLPODCASTSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generes, LAYOUT_ITEMGENERES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_menu, LAYOUT_ITEMNEWSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_podcasts, LAYOUT_ITEMPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended, LAYOUT_ITEMRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_news_layout, LAYOUT_ITEMRELATEDNEWSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending, LAYOUT_ITEMTRENDING);
    // The block runs once at class initialization, so the table is full before either
    // getDataBinder can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_menu, LAYOUT_ITEMTRENDINGMENU);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.fragment_home
   * looks up index 13. If the view's tag is "layout/fragment_home_0", a new
   * FragmentHomeBindingImpl is returned; if it is "layout/fragment_news_0", an
   * IllegalArgumentException is thrown. An unmapped layoutId returns null without reading the tag.
   * The component argument is handed to the binding constructor as given.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any id not put in the static block, which covers every layout this mapper does
    // not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index goes on to the tag check and the tag is not read otherwise, so an
    // untagged view of an unmapped layout still gets null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag fails with a RuntimeException instead of
      // returning null, so a mapped layout never yields null for an untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 37 cases follows one pattern: compare the tag with String.equals, construct
      // the binding on a match, and otherwise throw with the received tag in the message.
      // String.equals is false for a tag that is not a String. No case falls through, since each
      // either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match exactly, so a string with different case or a different suffix
          // fails. This string is also the key that InnerLayoutIdLookup maps back to
          // R.layout.activity_main.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Reached when the resource id maps to activity_main but the view carries a different
          // tag; the message includes that tag to show which one arrived.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACR: {
          if ("layout/fragment_acr_0".equals(tag)) {
            return new FragmentAcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_acr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLCLIPSOFPODCASTSHOW: {
          if ("layout/fragment_all_clips_of_podcast_show_0".equals(tag)) {
            return new FragmentAllClipsOfPodcastShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_clips_of_podcast_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLGENERES: {
          if ("layout/fragment_all_generes_0".equals(tag)) {
            return new FragmentAllGeneresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_generes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLPODCASTSTATIONS: {
          if ("layout/fragment_all_podcast_stations_0".equals(tag)) {
            return new FragmentAllPodcastStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_podcast_stations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLPODCASTSSHOWS: {
          if ("layout/fragment_all_podcasts_shows_0".equals(tag)) {
            return new FragmentAllPodcastsShowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_podcasts_shows is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATRADIO: {
          if ("layout/fragment_chat_radio_0".equals(tag)) {
            return new FragmentChatRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATREGISTER: {
          if ("layout/fragment_chat_register_0".equals(tag)) {
            return new FragmentChatRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATREGISTERCOMPLETE: {
          if ("layout/fragment_chat_register_complete_0".equals(tag)) {
            return new FragmentChatRegisterCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_register_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATSYNCSTATE: {
          if ("layout/fragment_chat_sync_state_0".equals(tag)) {
            return new FragmentChatSyncStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_sync_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENRESDETAIL: {
          if ("layout/fragment_genres_detail_0".equals(tag)) {
            return new FragmentGenresDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_genres_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYINGPODCASTCLIP: {
          if ("layout/fragment_playing_podcast_clip_0".equals(tag)) {
            return new FragmentPlayingPodcastClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playing_podcast_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYINGRADIO: {
          if ("layout/fragment_playing_radio_0".equals(tag)) {
            return new FragmentPlayingRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playing_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYINGRADIOSTATION: {
          if ("layout/fragment_playing_radio_station_0".equals(tag)) {
            return new FragmentPlayingRadioStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playing_radio_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYINGSTATION: {
          if ("layout/fragment_playing_station_0".equals(tag)) {
            return new FragmentPlayingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playing_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCAST: {
          if ("layout/fragment_podcast_0".equals(tag)) {
            return new FragmentPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRADIO: {
          if ("layout/fragment_radio_0".equals(tag)) {
            return new FragmentRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONS: {
          if ("layout/fragment_stations_0".equals(tag)) {
            return new FragmentStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDING: {
          if ("layout/fragment_trending_0".equals(tag)) {
            return new FragmentTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
        }
        // From here on, the cases handle indices 24 to 37, the item_ layouts, with the same tag
        // check as the cases above.
        case  LAYOUT_ITEMALLCLIPOFPODCASTSHOW: {
          if ("layout/item_all_clip_of_podcast_show_0".equals(tag)) {
            return new ItemAllClipOfPodcastShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_clip_of_podcast_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLGENERES: {
          if ("layout/item_all_generes_0".equals(tag)) {
            return new ItemAllGeneresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_generes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLGENRESRADIO: {
          if ("layout/item_all_genres_radio_0".equals(tag)) {
            return new ItemAllGenresRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_genres_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLPODCASTSHOW: {
          if ("layout/item_all_podcast_show_0".equals(tag)) {
            return new ItemAllPodcastShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_podcast_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLPODCASTSTATION: {
          if ("layout/item_all_podcast_station_0".equals(tag)) {
            return new ItemAllPodcastStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_podcast_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERES: {
          if ("layout/item_generes_0".equals(tag)) {
            return new ItemGeneresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSMENU: {
          if ("layout/item_news_menu_0".equals(tag)) {
            return new ItemNewsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTS: {
          if ("layout/item_podcasts_0".equals(tag)) {
            return new ItemPodcastsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcasts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRADIO: {
          if ("layout/item_radio_0".equals(tag)) {
            return new ItemRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDED: {
          if ("layout/item_recommended_0".equals(tag)) {
            return new ItemRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDNEWSLAYOUT: {
          if ("layout/item_related_news_layout_0".equals(tag)) {
            return new ItemRelatedNewsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_news_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDING: {
          if ("layout/item_trending_0".equals(tag)) {
            return new ItemTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trending is invalid. Received: " + tag);
        }
        // Last case; every index the static block produces, 1 through 37, has its own case, so no
        // mapped layout leaves the switch.
        case  LAYOUT_ITEMTRENDINGMENU: {
          if ("layout/item_trending_menu_0".equals(tag)) {
            return new ItemTrendingMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trending_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped layout ids, since every mapped index either returns a binding or
    // throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views, where only views[0] carries the tag
   * that is checked. A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below, which would otherwise throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views are not read. A null entry
      // at index 0 throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, any mapped layout whose first view is untagged throws above, while a
      // tagged one reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id. For example, "layout/item_radio_0" returns
   * R.layout.item_radio, while null or any unknown string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null without touching InnerLayoutIdLookup, so that holder class is not
    // initialized on this path.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is built on the
    // first non-null lookup and reused after that.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is found; a missing key yields 0, the same value the
    // sparse table uses for "unmapped".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local binding-variable id to its name. The table holds only id 0, named "_all", so any
   * other id returns null, which SparseArray.get gives for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult: here a single instance of the androidx baseAdapters
   * mapper, created anew on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. As a nested static class, it is
   * initialized on first use rather than together with the outer class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id this mapper can turn into a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. Its keys must stay identical to the
   * strings compared in getDataBinder; otherwise a tag accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 37 rounds up to a 64-slot table with a resize threshold of 48 at the
     * default load factor of 0.75, so the 37 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key is the exact tag string for one layout, and its value is the same R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP uses as a key.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/fragment_acr_0", R.layout.fragment_acr);
      sKeys.put("layout/fragment_all_clips_of_podcast_show_0", R.layout.fragment_all_clips_of_podcast_show);
      sKeys.put("layout/fragment_all_generes_0", R.layout.fragment_all_generes);
      sKeys.put("layout/fragment_all_podcast_stations_0", R.layout.fragment_all_podcast_stations);
      sKeys.put("layout/fragment_all_podcasts_shows_0", R.layout.fragment_all_podcasts_shows);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_radio_0", R.layout.fragment_chat_radio);
      sKeys.put("layout/fragment_chat_register_0", R.layout.fragment_chat_register);
      sKeys.put("layout/fragment_chat_register_complete_0", R.layout.fragment_chat_register_complete);
      sKeys.put("layout/fragment_chat_sync_state_0", R.layout.fragment_chat_sync_state);
      sKeys.put("layout/fragment_genres_detail_0", R.layout.fragment_genres_detail);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_playing_podcast_clip_0", R.layout.fragment_playing_podcast_clip);
      sKeys.put("layout/fragment_playing_radio_0", R.layout.fragment_playing_radio);
      sKeys.put("layout/fragment_playing_radio_station_0", R.layout.fragment_playing_radio_station);
      sKeys.put("layout/fragment_playing_station_0", R.layout.fragment_playing_station);
      sKeys.put("layout/fragment_podcast_0", R.layout.fragment_podcast);
      sKeys.put("layout/fragment_radio_0", R.layout.fragment_radio);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_stations_0", R.layout.fragment_stations);
      sKeys.put("layout/fragment_trending_0", R.layout.fragment_trending);
      sKeys.put("layout/item_all_clip_of_podcast_show_0", R.layout.item_all_clip_of_podcast_show);
      sKeys.put("layout/item_all_generes_0", R.layout.item_all_generes);
      sKeys.put("layout/item_all_genres_radio_0", R.layout.item_all_genres_radio);
      sKeys.put("layout/item_all_podcast_show_0", R.layout.item_all_podcast_show);
      sKeys.put("layout/item_all_podcast_station_0", R.layout.item_all_podcast_station);
      sKeys.put("layout/item_generes_0", R.layout.item_generes);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_news_menu_0", R.layout.item_news_menu);
      sKeys.put("layout/item_podcasts_0", R.layout.item_podcasts);
      sKeys.put("layout/item_radio_0", R.layout.item_radio);
      sKeys.put("layout/item_recommended_0", R.layout.item_recommended);
      sKeys.put("layout/item_related_news_layout_0", R.layout.item_related_news_layout);
      sKeys.put("layout/item_trending_0", R.layout.item_trending);
      // Last of 37 entries, matching the 37 keys of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_trending_menu_0", R.layout.item_trending_menu);
    }
  }
}
