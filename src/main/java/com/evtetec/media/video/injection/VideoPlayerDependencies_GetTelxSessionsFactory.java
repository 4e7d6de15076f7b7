/*
 * Supplies the set of TelxSession objects held by VideoPlayerDependencies as an injectable Set;
 * each get reads it again through the static method.
 */
package com.evtetec.media.video.injection;

import com.evtetec.telx.TelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class VideoPlayerDependencies_GetTelxSessionsFactory implements Factory<Set<TelxSession>> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetTelxSessionsFactory(VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public Set<TelxSession> get() {
    return getTelxSessions(module);
  }

  public static VideoPlayerDependencies_GetTelxSessionsFactory create(
      VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetTelxSessionsFactory(module);
  }

  public static Set<TelxSession> getTelxSessions(VideoPlayerDependencies instance) {
    // Only a null set is rejected, with a NullPointerException; an empty set passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.getTelxSessions());
  }
}
