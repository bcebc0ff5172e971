package ZalleRa;

import java.util.Random;

/**
 * The deal's random source: nextInt(n) gives a uniformly random value from 0 to n - 1.
 */
public class Shuffler
		extends Random
{
}
