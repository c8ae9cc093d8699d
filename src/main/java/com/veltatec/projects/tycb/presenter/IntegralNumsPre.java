/*
 * Declares an empty class with no members that does not implement Presenter.
 */
package com.veltatec.projects.tycb.presenter;

public class IntegralNumsPre{
}
