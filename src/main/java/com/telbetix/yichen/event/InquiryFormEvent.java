/*
 * Carries no data, so receivers can act only on its type.
 */
package com.telbetix.yichen.event;

public class InquiryFormEvent {
}
