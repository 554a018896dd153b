package uae.arn.radio.mvp.utils;

import saschpe.exoplayer2.ext.icy.IcyHttpDataSource;

import uae.arn.radio.mvp.model.SongDisplayableInfo;

/**
 * Splits ICY stream titles of the form "Artist - Title" into displayable fields.
 */
public class SongMetadataHelper {
    public static SongDisplayableInfo extractSongDisplayableInfo(IcyHttpDataSource.IcyMetadata icyMetadata){
        String streamTitle = icyMetadata.getStreamTitle();
        // Only the first two sections are used, so "A - B - C" gives artist "A" and title "B"; a
        // title with " - " is split only there, so a hyphen inside a name stays; a title without
        // "-" leaves both fields unset.
        String[] streamTitleSections = streamTitle.split(streamTitle.contains(" - ") ? " - " : "-");
        SongDisplayableInfo songDisplayableInfo = new SongDisplayableInfo();
        if (streamTitleSections != null && streamTitleSections.length >= 2) {
            songDisplayableInfo.setSongTitle(streamTitleSections[1].trim());
            songDisplayableInfo.setArtistName(streamTitleSections[0].trim());
        }
        return songDisplayableInfo;
    }
}
