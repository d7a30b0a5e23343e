// Stand-in for media3's Player: a playlist with a current item, position, play state and speed, its track selection parameters and item-transition listeners.
package androidx.media3.common;

import java.util.List;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int COMMAND_GET_TIMELINE = 17;
    int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;
    int MEDIA_ITEM_TRANSITION_REASON_SEEK = 2;
    int MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3;

    /**
     * Only item transitions reach listeners here; media3's Listener has many more callbacks, such
     * as onPlaybackStateChanged.
     */
    interface Listener {
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
    }

    void addListener(Listener listener);

    void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs);

    void addMediaItems(int index, List<MediaItem> mediaItems);

    void removeMediaItems(int fromIndex, int toIndex);

    int getMediaItemCount();

    MediaItem getMediaItemAt(int index);

    int getCurrentMediaItemIndex();

    long getCurrentPosition();

    void seekTo(int mediaItemIndex, long positionMs);

    void seekForward();

    void seekToNext();

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    void setPlaybackSpeed(float speed);

    PlaybackParameters getPlaybackParameters();

    int getPlaybackState();

    void prepare();

    void stop();

    void release();

    boolean canAdvertiseSession();

    int getDeviceVolume();

    void decreaseDeviceVolume();

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    boolean isCommandAvailable(int command);

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}
