package android.transition;

import android.animation.TimeInterpolator;
import android.view.View;

import java.util.List;

/**
 * A Transition holds information about animations that will be run on its
 * targets during a scene change.
 */
public class Transition implements Cloneable {

	// Stub class: loading it always fails.
	static {
		// Java rejects a static initializer that cannot complete normally, so the throw sits
		// behind a constant true. NoClassDefFoundError is an Error, so the first use of the class
		// gets it unwrapped rather than as ExceptionInInitializerError. Every later use also fails
		// with NoClassDefFoundError, since the class stays in an erroneous state.
		if (true) {
			throw new NoClassDefFoundError();
		}
	}

	/**
	 * Adds a listener to the set of listeners that are sent events through the
	 * life of an animation, such as start, repeat, and end.
	 *
	 * @param listener
	 *            the listener to be added to the current set of listeners for
	 *            this animation.
	 * @return This transition object.
	 */
	public native Transition addListener(Transition$TransitionListener listener);

	/**
	 * Sets the duration of this transition. By default, there is no duration
	 * (indicated by a negative number), which means that the Animator created by
	 * the transition will have its own specified duration. If the duration of a
	 * Transition is set, that duration will override the Animator duration.
	 *
	 * @param duration
	 *            The length of the animation, in milliseconds.
	 * @return This transition object.
	 */
	public native Transition setDuration(long duration);

	/**
	 * Returns the duration set on this transition. If no duration has been set,
	 * the returned value will be negative, indicating that resulting animators
	 * will keep their own duration.
	 *
	 * @return The duration of the transition, if set, or a negative value
	 *         otherwise.
	 */
	public native long getDuration();

	/**
	 * Sets the interpolator of this transition. By default, the interpolator is
	 * null, which means that the Animator created by the transition will have
	 * its own specified interpolator. If the interpolator of a Transition is
	 * set, that interpolator will override the Animator interpolator.
	 *
	 * @param interpolator
	 *            The time interpolator used by the transition
	 * @return This transition object.
	 */
	public native Transition setInterpolator(TimeInterpolator interpolator);

	/**
	 * Returns the interpolator set on this transition. If no interpolator has
	 * been set, the returned value will be null, indicating that resulting
	 * animators will keep their own interpolator.
	 *
	 * @return The interpolator of the transition, if set, or null otherwise.
	 */
	public native TimeInterpolator getInterpolator();

	/**
	 * Adds a view to the list of target views for this Transition.
	 *
	 * @param target
	 *            The view to be added to the list of targets.
	 * @return This transition object.
	 */
	public native Transition addTarget(View target);

	/**
	 * Returns the set of target IDs that have been set for including in this
	 * transition.
	 *
	 * @return A list of target IDs. An empty list represents no restriction on
	 *         targets (i.e. subjects of this transition can be any view).
	 */
	public native List getTargetIds();

	/**
	 * Removes the given view from the list of targets for this Transition.
	 *
	 * @param target
	 *            The view to be removed from the current list of targets for
	 *            this transition.
	 * @return This transition object.
	 */
	public native Transition removeTarget(View target);

	/**
	 * Returns the set of targets that have been set for including in this
	 * transition.
	 *
	 * @return A list of targets. An empty list represents no restriction on
	 *         targets (i.e. subjects of this transition can be any view).
	 */
	public native List getTargets();

	/**
	 * Removes the given listener from the set of listeners for this Transition.
	 *
	 * @param listener
	 *            The listener to be removed from the current set of listeners
	 *            for this transition.
	 * @return This transition object.
	 */
	public native Transition removeListener(Transition$TransitionListener listener);

	/**
	 * Sets the PathMotion used by this transition.
	 *
	 * @param pathMotion
	 *            PathMotion responsible for moving the view target along
	 *            a path.
	 */
	public native void setPathMotion(PathMotion pathMotion);

	/**
	 * Returns the PathMotion used by this transition.
	 *
	 * @return the PathMotion used by this transition.
	 */
	public native PathMotion getPathMotion();

	/**
	 * This widens Object.clone from protected to public and narrows the return type to Transition,
	 * so callers need no cast. Implementing Cloneable is what keeps Object.clone from throwing
	 * CloneNotSupportedException. This override declares no checked exception, so callers need no
	 * try block.
	 */
	@Override
	public native Transition clone();

}
