/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalmenix.application.ghcustomview;

public class AliBaiChuanNotification {
}
