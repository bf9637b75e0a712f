/*
 * Marker interface with no members, implemented by book text pieces such as BookTextLink.
 */
package cz.velrirel.mobautomachines.book.component.text;

public interface BookTextComponent {
}
