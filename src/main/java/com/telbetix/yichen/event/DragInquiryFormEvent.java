/*
 * Holds three boxed Long ids, which may be null, and a boolean flag in public fields, all set by
 * its only constructor.
 */
package com.telbetix.yichen.event;

public class DragInquiryFormEvent {

    public Long formGroupId;
    public Long formChildId;
    public Long toGroupId;
    public boolean isRemoveGroup;

    public DragInquiryFormEvent(Long formGroupId, Long formChildId, Long toGroupId, boolean isRemoveGroup) {
        this.formGroupId = formGroupId;
        this.formChildId = formChildId;
        this.toGroupId = toGroupId;
        this.isRemoveGroup = isRemoveGroup;
    }
}
