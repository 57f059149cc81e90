package unnamed;

/**
 * Extra values handed to a factory's create(Class, InstanceArgs) along with the class to make.
 */
public class InstanceArgs extends InstanceExtras {
}
