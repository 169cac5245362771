package particle;

import anim.Animation;
import config.AppConfig;
import emitter.BaseEmitter;
import modifier.ParticleModifier;
import particles.Effect;
import texture.TextureRegion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the 2D engine's particle system: while enabled it emits rateMin..rateMax particles a
 * second (up to maxParticles alive) from its emitter; each update moves the particles by their
 * velocity, runs the modifiers and drops the expired ones.
 */
public class ParticleSystem implements Effect, Animation {
    private final BaseEmitter emitter;
    private final float rateMin, rateMax;
    private final int maxParticles;
    private final TextureRegion texture;
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();
    private boolean enabled = true;
    private float due;

    public ParticleSystem(BaseEmitter emitter, float rateMin, float rateMax, int maxParticles, TextureRegion texture) {
        this.emitter = emitter;
        this.rateMin = rateMin;
        this.rateMax = rateMax;
        this.maxParticles = maxParticles;
        this.texture = texture;
    }

    public BaseEmitter getEmitter() {
        return emitter;
    }

    public List<Particle> getParticles() {
        return particles;
    }

    public void addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
    }

    public void removeModifier(ParticleModifier modifier) {
        modifiers.remove(modifier);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void start() {
        enabled = true;
    }

    public void stop() {
        enabled = false;
    }

    public void reset() {
        particles.clear();
        due = 0;
    }

    public void update(float dt) {
        for (Iterator<Particle> it = particles.iterator(); it.hasNext();) {
            Particle p = it.next();
            p.age += dt;
            p.x += p.vx * dt;
            p.y += p.vy * dt;
            modify(p);
            if (p.expired) {
                it.remove();
            }
        }
        if (!enabled) {
            return;
        }
        due += (rateMin + (float) Math.random() * (rateMax - rateMin)) * dt;
        int n = (int) due;
        due -= n;
        for (n = Math.min(n, maxParticles - particles.size()); n > 0; n--) {
            Particle p = new Particle();
            emitter.emit(p);
            for (ParticleModifier m : modifiers) {
                m.init(p);
            }
            modify(p);
            particles.add(p);
        }
    }

    private void modify(Particle p) {
        for (ParticleModifier m : modifiers) {
            m.update(p);
        }
    }

    /**
     * Sets each particle's transform, size and alpha between a push and a pop of the matrix, but
     * issues no draw call, so nothing appears on screen; the engine's particle system would draw
     * its texture once for each live particle.
     */
    public void draw(GL10 gl, AppConfig config) {
        for (Particle p : particles) {
            gl.glPushMatrix();
            gl.glTranslatef(p.x, p.y, 0);
            gl.glRotatef(p.rotation, 0, 0, 1);
            gl.glScalef(p.scale * texture.getWidth(), p.scale * texture.getHeight(), 1);
            gl.glColor4f(1, 1, 1, p.alpha);
            gl.glPopMatrix();
        }
    }

    public void onUpdate(float dt) {
        update(dt);
    }

    public void onDraw(GL10 gl, AppConfig config) {
        draw(gl, config);
    }

    public void tick(float dt) {
        update(dt);
    }

    public void render(GL10 gl, AppConfig config) {
        draw(gl, config);
    }
}
