package unnamed;

/**
 * Extra values handed to a factory's create(Class, MapperArg) along with the class to make.
 */
public class MapperArg extends MapperExtras {
}
