/*
 * Queue placement choice for a task: none, at the head, or at the tail.
 */
package ads;

public enum EnqueueMode { ENQUEUE_NONE, ENQUEUE_HEAD, ENQUEUE_TAIL}
