package com.telbetix.yichen.bean.inquiry;

/**
 * Reply of InquiryService.getProjectType, which nothing calls; no field is read.
 */
public class ProjectTypeBean {
}
