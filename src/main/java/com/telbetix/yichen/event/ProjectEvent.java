/*
 * An empty class: only its type tells receivers anything.
 */
package com.telbetix.yichen.event;

public class ProjectEvent {
}
