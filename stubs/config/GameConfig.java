package config;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import input.TouchEvent;
import opengl.TextureRegistry;
import scenegraph.Scene;
import timer.Timer;

/**
 * Stand-in for the 2D engine: a frame loop on the main Looper (a Handler posting itself every 1/60 s).
 * Each frame runs the posted tasks, updates the timers and the current scene by the frame's seconds,
 * then draws the scene with a GL10 that does nothing.
 */
public class GameConfig {
    private static final long FRAME_MS = 16;

    private final AppConfig display;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loop = this::frame;
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<Timer> timers = new ArrayList<>();
    private final TextureRegistry textures = new TextureRegistry();
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getReturnType().isPrimitive() && method.getReturnType() != void.class
                    ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
    private Scene scene;
    private boolean started;
    private boolean paused;
    private long last;

    public GameConfig(AppConfig display) {
        this.display = display;
    }

    public AppConfig getDisplay() {
        return display;
    }

    /** Runs the task on the game loop, at the start of the next frame. */
    public synchronized void post(Runnable task) {
        tasks.add(task);
    }

    public void start() {
        if (!started) {
            started = true;
            schedule();
        }
    }

    public void onPause() {
        paused = true;
        handler.removeCallbacks(loop);
    }

    public void onResume() {
        if (paused) {
            paused = false;
            if (started) {
                schedule();
            }
        }
    }

    private void schedule() {
        last = SystemClock.uptimeMillis();
        handler.postDelayed(loop, FRAME_MS);
    }

    private void frame() {
        long now = SystemClock.uptimeMillis();
        float dt = (now - last) / 1000f;
        last = now;
        List<Runnable> due;
        synchronized (this) {
            due = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : due) {
            task.run();
        }
        for (Timer timer : new ArrayList<>(timers)) {
            timer.update(dt);
        }
        Scene current = scene;
        if (current != null) {
            current.update(dt);
            current.draw(gl, display);
        }
        if (!paused) {
            handler.postDelayed(loop, FRAME_MS);
        }
    }

    /** Makes the scene the one shown (there is one current scene). */
    public void add(Scene scene) {
        this.scene = scene;
    }

    public void remove(Scene scene) {
        if (this.scene == scene) {
            this.scene = null;
        }
    }

    public void add(Timer timer) {
        if (!timers.contains(timer)) {
            timers.add(timer);
        }
    }

    public void remove(Timer timer) {
        timers.remove(timer);
    }

    public TextureRegistry getTextures() {
        return textures;
    }

    public TextureRegistry getTextureRegistry() {
        return textures;
    }

    /** Hands the touch to the current scene. */
    public boolean onTouch(MotionEvent event) {
        Scene current = scene;
        return current != null && current.onTouch(new TouchEvent(event.getActionMasked(), event.getX(), event.getY(),
                event.getPointerId(event.getActionIndex())));
    }
}
