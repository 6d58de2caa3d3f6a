package com.ellara.onlinemarathisms.Support;

/**
 * Marks a class that acts on messages (MessageAdapter). Nothing calls through it.
 */
public interface MessageListener {
}
