package com.mirevik.superfastcharging;

/**
 * <p>This is generated code used to provide Data Binding information to be used in the application.
 * <p>Classes of type {@link DataBinderMapper} and {@link DataBindingComponent} can use this information
 * to find layouts and binding classes.
 */
public class DataBindingInfo {
}
