/*
 * Declares a class that cannot be instantiated from outside, because its constructor is private.
 */
package unnamed

class Constants private constructor()
