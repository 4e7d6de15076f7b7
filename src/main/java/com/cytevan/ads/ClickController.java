/*
 * Opens an ad's click-through address when the user taps a tracked FrameLayout. setAd stores the
 * address in a shared field, and setLayout routes the layout's touches into a GestureDetector. On
 * a single tap the address gets an http prefix if it lacks a scheme, is offered to every
 * registered Listener, and is opened with a VIEW intent only if no listener reports handling it.
 * The field is read at tap time, so setAd and setLayout may be called in either order.
 */
package com.cytevan.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class ClickController {
    private GestureDetector gestureDetector;
    protected FrameLayout frameLayoutToTrack;
    /**
     * Set semantics drop a listener added twice; iteration runs over a snapshot, so a listener may
     * add or remove listeners inside onAdClick without a ConcurrentModificationException.
     */
    protected CopyOnWriteArraySet<Listener> listeners;
    protected Context context;
    /**
     * Null means no click-through; setAd never stores an empty string here.
     */
    protected String videoClickUrl;

    public interface Listener {
        boolean onAdClick(String url);
    }

    public ClickController(Context context) {
        this.context = context;
        this.listeners = new CopyOnWriteArraySet<>();
        this.gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            public boolean onDown(MotionEvent e) {
                return ClickController.this.videoClickUrl != null;
            }

            public void onShowPress(MotionEvent e) {
            }

            public boolean onSingleTapUp(MotionEvent e) {
                if (ClickController.this.videoClickUrl != null && !ClickController.this.videoClickUrl.isEmpty()) {
                    String clickUrl = ClickController.this.videoClickUrl;
                    if (!(clickUrl.startsWith("http://") || clickUrl.startsWith("https://"))) {
                        clickUrl = "http://" + clickUrl;
                    }
                    boolean externalHandled = false;
                    Iterator<Listener> iterator = ClickController.this.listeners.iterator();
                    // Every listener is called even after one returns true, so each one sees the
                    // click; a single true result is enough to suppress the intent.
                    while (iterator.hasNext()) {
                        if (iterator.next().onAdClick(clickUrl)) {
                            externalHandled = true;
                        }
                    }
                    if (!externalHandled) {
                        ClickController.this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(clickUrl)));
                    }
                }
                return false;
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            public void onLongPress(MotionEvent e) {
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            this.listeners.add(listener);
            return;
        }
        throw new IllegalArgumentException("The listener cannot be null");
    }

    public void removeOnClickListener(Listener listener) {
        this.listeners.remove(listener);
    }

    public void setAd(Ad ad) {
        String clickUrl;
        // A null ad or an empty click-through clears the field, which makes taps do nothing; a
        // non-null ad must return a non-null click-through, since isEmpty is called on it
        // directly.
        if (ad == null) {
            clickUrl = null;
        } else {
            clickUrl = ad.getClickThrough();
            if (clickUrl.isEmpty()) {
                clickUrl = null;
            }
        }
        this.videoClickUrl = clickUrl;
    }

    public void setLayout(FrameLayout layout) {
        this.frameLayoutToTrack = layout;
        // A null layout only clears the field; a touch listener set on an earlier layout stays on
        // that view.
        if (this.frameLayoutToTrack != null) {
            this.frameLayoutToTrack.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Passes on the detector's result; onDown claims the gesture only while a click-through is set.
                    return ClickController.this.gestureDetector.onTouchEvent(event);
                }
            });
        }
    }
}
