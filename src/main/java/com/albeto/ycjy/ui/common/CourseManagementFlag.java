package com.albeto.ycjy.ui.common;

/**
 * Declares no members, so it carries no state or behaviour.
 */
public class CourseManagementFlag {

}
