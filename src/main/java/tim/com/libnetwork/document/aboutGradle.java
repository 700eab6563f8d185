/*
 * Empty class with no members or behaviour.
 */
package tim.com.libnetwork.document;

public class aboutGradle {
}
