/*
 * Declares an empty public class with no fields or methods.
 */
package com.albeto.ycjy.ui.common;

public class CourseManagementFlag {

}
